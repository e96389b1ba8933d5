/*
 * Closes the QR popup if it is showing, then starts the capture screen for scanning.
 */
package com.Login.fragment;

import android.content.Intent;
import android.view.View;

import com.GalteVik.CaptureActivity;

class ScanClickListener implements View.OnClickListener {
	final OSMainFragment fragment;

	ScanClickListener(OSMainFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.qrPopupWindow != null && fragment.qrPopupWindow.isShowing()) {
			fragment.qrPopupWindow.dismiss();
		}
		// The intent is kept on the fragment, replacing any earlier value in that field.
		fragment.intent = new Intent(fragment.getActivity(), CaptureActivity.class);
		fragment.startActivity(fragment.intent);

	}

}
