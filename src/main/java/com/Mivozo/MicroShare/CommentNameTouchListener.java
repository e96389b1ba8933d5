/*
 * Touch listener that reports every event as handled, so the view it is attached to skips its own
 * touch handling.
 */
package com.Mivozo.MicroShare;

import android.view.MotionEvent;
import android.view.View;

class CommentNameTouchListener implements View.OnTouchListener 
{
	private final CommentAdaptername adapter;
	CommentNameTouchListener(CommentAdaptername adaptername)
	{
		adapter = adaptername;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}

	
}
