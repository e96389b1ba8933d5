/*
 * Touch listener that hides the soft keyboard on any touch over its view; returning false leaves
 * the event unconsumed.
 */
package com.Login.fragment;

import android.view.MotionEvent;
import android.view.View;

class ShareTouchListener implements View.OnTouchListener {
	final ShareMainFragment fragment;

	ShareTouchListener(ShareMainFragment fragment) {
		this.fragment=fragment;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {		
		fragment.hideKeyboard();
		return false;  //对事件没做处理，因此返回false，向下一层传递
	}
}
