/*
 * Opens the save-to-cloud popup from the add button. The slide-in animation starts on the popup
 * layout, then the window is anchored at the bottom of the screen's content view.
 */
package com.CalreTo;

import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.jg.weixue.R;

class ShowPopupClickListener implements View.OnClickListener {

	final CyVideoPlayerActivity activity;

	ShowPopupClickListener(CyVideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupLayout.startAnimation(AnimationUtils.loadAnimation(
				activity, R.anim.activity_translate_in));
		activity.popupWindow.showAtLocation(activity.contentView, Gravity.BOTTOM,
				0, 0);
	}
}
