/*
 * Makes the back key step back through the introduce web view's history before leaving the screen.
 */
package com.TelroFen.fragment;

import android.view.KeyEvent;
import android.view.View;

class IntroduceKeyListener implements View.OnKeyListener {
	final OSCourseDetailIntroduceFragment introduceFragment;

	IntroduceKeyListener(final OSCourseDetailIntroduceFragment introduceFragment) {
		this.introduceFragment = introduceFragment;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if ((event.getAction() == KeyEvent.ACTION_DOWN)
				&& (keyCode == KeyEvent.KEYCODE_BACK)) {
			if (introduceFragment.webView.canGoBack()) {
				introduceFragment.webView.goBack();
				// Returning true consumes the key. With no history, or on key-up, false lets the
				// press reach the activity as usual.
				return true;
			}
		}
		return false;
	}
}
