/*
 * Handles the popup's save-to-cloud item: it closes the popup and hands the chapter id, Type and
 * IsDisk to ToCloudUtils.
 */
package com.CalreTo;

import android.view.View;

import com.Pelveno.ToCloudUtils;

class ShareClickListener implements View.OnClickListener {
	final CyVideoPlayerActivity activity;

	ShareClickListener(CyVideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
		activity.popupLayout.clearAnimation();
		ToCloudUtils.shareToCloud(activity, activity.videoParams.Type,
				activity.chapter.getChapterId(), "", activity.videoParams.IsDisk);
	}
}
