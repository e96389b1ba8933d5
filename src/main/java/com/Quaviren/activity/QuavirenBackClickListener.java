/*
 * Forwards a click on its view to the list activity's onBackPressed, so that view works as a back
 * button.
 */
package com.Quaviren.activity;

import android.view.View;

class QuavirenBackClickListener implements View.OnClickListener {

	final QuavirenActivity activity;
	QuavirenBackClickListener
	(QuavirenActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
