/*
 * Reports selection "3" through the info fragment's selectorInter callback when clicked.
 */
package com.TelroFen.fragment;

import android.view.View;

class SelectClickListener implements View.OnClickListener {
	final JSInfoFragment infoFragment;

	SelectClickListener(final JSInfoFragment infoFragment) {
		this.infoFragment = infoFragment;
	}

	@Override
	public void onClick(View v) {
		infoFragment.selectorInter.selected("3");
	}
}
