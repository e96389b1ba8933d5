/*
 * Forwards a click on its view to the detail activity's onBackPressed, so that view works as a
 * back button.
 */
package com.Quaviren.activity;

import android.view.View;

class DetailBackClickListener implements View.OnClickListener {

	final QuavirenDetailActivity activity;
	DetailBackClickListener
	(QuavirenDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
