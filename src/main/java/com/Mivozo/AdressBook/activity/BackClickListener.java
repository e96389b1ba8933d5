/*
 * Click listener that sends a click on its view through the detail activity's normal back
 * handling.
 */
package com.Mivozo.AdressBook.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final AddressBookDetailActivity detailActivity;

	BackClickListener(AddressBookDetailActivity activity) {
		this.detailActivity = activity;
    }

	@Override
	public void onClick(View v) {
		detailActivity.onBackPressed();
	}
}
