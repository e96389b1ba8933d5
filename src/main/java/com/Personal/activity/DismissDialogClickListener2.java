/*
 * Click listener that closes the activity's photo dialog; photoDialog must already exist when the
 * click arrives, or dismiss throws a NullPointerException.
 */
package com.Personal.activity;

import android.view.View;

class DismissDialogClickListener2 implements View.OnClickListener {

	final PersonalDataActivity activity;

	DismissDialogClickListener2(PersonalDataActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.photoDialog.dismiss();
	}
}
