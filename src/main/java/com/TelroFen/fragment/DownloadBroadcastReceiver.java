/*
 * Lets the introduce fragment load once a course arrives by broadcast. On COURSE_DOWNLOAD_ACTION
 * with FlushTag 2, it takes the course from the extras, marks the fragment prepared and calls
 * lazyLoad.
 */
package com.TelroFen.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.TelroFen.entity.OSCourseListEntity;

class DownloadBroadcastReceiver extends BroadcastReceiver {
	final OSCourseDetailIntroduceFragment introduceFragment;

	DownloadBroadcastReceiver(
			final OSCourseDetailIntroduceFragment introduceFragment) {
		this.introduceFragment = introduceFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("COURSE_DOWNLOAD_ACTION")) {
			int flushTag = intent.getIntExtra("FlushTag", 0);
			// Other FlushTag values, including the default 0 when the extra is absent, are
			// ignored.
			if (flushTag == 2) {
				Bundle bundle = intent.getExtras();
				introduceFragment.courseEntity = (OSCourseListEntity) bundle
						.getSerializable("CourseEntity");
				// courseEntity and prepared are set first because lazyLoad runs right after.
				introduceFragment.prepared = true;
				introduceFragment.lazyLoad();
			}
		}
	}
}
