/*
 * Click handler that closes the QR popup if it is showing, then makes the fragment's selector
 * select "4".
 */
package com.Login.fragment;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {
	final OSMainFragment fragment;

	CategoryClickListener(OSMainFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.qrPopupWindow != null && fragment.qrPopupWindow.isShowing()) {
			fragment.qrPopupWindow.dismiss();
		}
		fragment.selectorInter.selected("4");
	}
}
