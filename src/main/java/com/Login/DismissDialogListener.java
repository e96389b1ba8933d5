/*
 * Click listener that dismisses the dialog it was built with and does nothing else.
 */
package com.Login;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	final LoginActivity loginActivity;
	final Dialog dialog;

	DismissDialogListener(LoginActivity activity, Dialog dialog) {
		loginActivity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
