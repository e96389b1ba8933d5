/*
 * Handles the popup's cancel item by dismissing the popup window and clearing any animation left
 * on its layout.
 */
package com.CalreTo;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

	final CyVideoPlayerActivity activity;

	CancelClickListener(CyVideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
		activity.popupLayout.clearAnimation();
	}
}
