/*
 * Click handler that dismisses the Dialog given at construction whenever its view is clicked.
 */
package com.TelroFen.adapter;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class DismissDialogClickListener implements OnClickListener{
	final OSCourseDetailListExpandableListAdapter adapter;
	final Dialog dialog;
	DismissDialogClickListener(
			OSCourseDetailListExpandableListAdapter adapter,
			Dialog dialog) {
		this.adapter = adapter;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
