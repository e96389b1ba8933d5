/*
 * Closes the popup when its parent layout is tapped, also clearing the layout's animation.
 */
package com.CalreTo;

import android.view.View;

class PopupDismissListener implements View.OnClickListener {

	final CyVideoPlayerActivity activity;

	PopupDismissListener(CyVideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
		activity.popupLayout.clearAnimation();
	}
}
