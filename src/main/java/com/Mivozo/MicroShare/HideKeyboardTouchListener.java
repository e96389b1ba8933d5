/*
 * Attached to the activity's root view: any touch hides the soft keyboard for the comment field
 * and collapses the comment input area.
 */
package com.Mivozo.MicroShare;

import android.view.MotionEvent;
import android.view.View;

class HideKeyboardTouchListener implements View.OnTouchListener 
{
	private final ShareDetailActivity shareDetailActivity;
	HideKeyboardTouchListener(ShareDetailActivity activity)
	{
		shareDetailActivity = activity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		shareDetailActivity.keyboardHelper.hiddenKeyboard(shareDetailActivity.commentEdit); 
		shareDetailActivity.commentLayout.setVisibility(View.GONE);
		// False leaves the event unconsumed for further handling.
		return false;
	}
}
