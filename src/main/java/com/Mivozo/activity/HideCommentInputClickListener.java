/*
 * Closes the reply input by hiding the reply layout and the overlay view, then hiding the keyboard
 * for replyEdit.
 */
package com.Mivozo.activity;

import android.view.View;

import com.Utils.UIUtils;

class HideCommentInputClickListener implements View.OnClickListener {

	final SharedDetailActivity activity;

	HideCommentInputClickListener(SharedDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.replyLayout.setVisibility(View.GONE);
		activity.hideView.setVisibility(View.GONE);
		UIUtils.hideSystemKeyBoard(activity, activity.replyEdit);

	}
}
