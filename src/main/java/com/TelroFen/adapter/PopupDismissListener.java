/*
 * Dismiss listener for a popup window that takes no action when the popup closes.
 */
package com.TelroFen.adapter;

class PopupDismissListener implements android.widget.PopupWindow.OnDismissListener {

	final OSShareAdapter adapter;

	PopupDismissListener(OSShareAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onDismiss() {

	}
}
