/*
 * Click handler that only dismisses the dialog it was built with.
 */
package com.TelroFen.adapter;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements android.view.View.OnClickListener {

	final OSCourseDownLoadManagerAdapter adapter;
	final Dialog dialog;

	DismissDialogListener(OSCourseDownLoadManagerAdapter adapter, Dialog dialog) {
		this.adapter = adapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
