/*
 * Dismiss callback for a popup window; onDismiss takes no action, so closing the popup changes no
 * fragment state.
 */
package com.Login.fragment;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener{
	final OSMainFragment fragment;

	PopupDismissListener(OSMainFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onDismiss() {

	}
}
