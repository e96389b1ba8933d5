/*
 * Click handler that only dismisses the dialog it was given; onClick never uses the stored
 * fragment.
 */
package com.Login.fragment;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener{
	final Dialog dialog;
	final OSMainFragment fragment;

	DismissDialogClickListener(OSMainFragment fragment, Dialog dialog) {
		this.fragment=fragment;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
