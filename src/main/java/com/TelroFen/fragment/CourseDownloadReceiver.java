/*
 * Reloads the course list when a download broadcast arrives. It acts only on a
 * COURSE_DOWNLOAD_ACTION intent whose FlushTag extra is 2. Then it replaces the fragment's
 * courseEntity and tag with the intent's extras, gives the new course to the adapter and calls
 * lazyLoad.
 */
package com.TelroFen.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.TelroFen.entity.OSCourseListEntity;

/**
 * 更新广播
 */
class CourseDownloadReceiver extends BroadcastReceiver {
    final OSCourseDetailListFragment fragment;

    CourseDownloadReceiver(OSCourseDetailListFragment paramOSCourseDetailListFragment) {
        this.fragment = paramOSCourseDetailListFragment;
    }

    /**
     * 收到下载广播后重新加载课程列表
     */
    public void onReceive(Context paramContext, final Intent paramIntent) {
        // A missing FlushTag reads as 0, so such broadcasts are ignored like any value other than
        // 2.
        if (paramIntent.getAction().equals("COURSE_DOWNLOAD_ACTION") && paramIntent.getIntExtra("FlushTag", 0) == 2) {
            Bundle localBundle = paramIntent.getExtras();
            fragment.courseEntity = (OSCourseListEntity) localBundle.getSerializable("CourseEntity");
            fragment.tag = localBundle.getString("Tag");
            // The adapter gets the new entity before lazyLoad runs, so the reload works against
            // the updated course.
            fragment.adapter.setEntity(fragment.courseEntity);
            fragment.lazyLoad();
        }
    }
}
