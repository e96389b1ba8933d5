/*
 * Returning true from onTouch marks each event as handled, so the view never reaches its own click
 * or scroll handling.
 */
package com.Mivozo.MicroShare;

import android.view.MotionEvent;
import android.view.View;

/**
 * 消费所有触摸事件
 */
class CommentAdapterTouchListener implements View.OnTouchListener 
{
	private final CommentAdapter adapter;
	CommentAdapterTouchListener(CommentAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}

	
}
