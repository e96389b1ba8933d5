/*
 * Click listener that forwards every click to the owning PersonalDataActivity, which then shows
 * its photo dialog.
 */
package com.Personal.activity;

import android.view.View;

class ActivityActionClickListener implements View.OnClickListener {

	final PersonalDataActivity activity;

	ActivityActionClickListener(PersonalDataActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.showPhotoDialog();
	}
}
