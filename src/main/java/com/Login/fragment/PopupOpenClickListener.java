/*
 * Click handler that asks the fragment to show its QR popup, passing moreImage as the view
 * argument.
 */
package com.Login.fragment;

import android.view.View;

class PopupOpenClickListener implements View.OnClickListener{
	final OSMainFragment fragment;

	PopupOpenClickListener(OSMainFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showQrPopup(fragment.moreImage);
	}
}
