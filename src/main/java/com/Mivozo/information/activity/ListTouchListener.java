/*
 * Touch listener for the review list: any touch hides the keyboard, shows the comment button bar
 * and hides the submit bar.
 */
package com.Mivozo.information.activity;

import android.view.MotionEvent;
import android.view.View;

class ListTouchListener implements View.OnTouchListener
{
	final InfoDetailActivity activity;

	ListTouchListener(InfoDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		activity.keyboardHelper.hiddenKeyboard(activity.commentEdit);
		activity.commentLayout.setVisibility(View.VISIBLE);
		activity.submitCommentLayout.setVisibility(View.GONE);
		// False lets the list keep handling the touch, so scrolling still works.
		return false;
	}
}
