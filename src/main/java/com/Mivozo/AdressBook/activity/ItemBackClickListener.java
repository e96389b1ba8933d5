/*
 * Click listener, attached to ItemDetialActivity's back arrow, that closes the screen through
 * onBackPressed.
 */
package com.Mivozo.AdressBook.activity;

import android.view.View;

class ItemBackClickListener implements View.OnClickListener {

	final ItemDetialActivity detailActivity;

	ItemBackClickListener(ItemDetialActivity activity) {
		this.detailActivity = activity;
    }

	@Override
	public void onClick(View v) {
		detailActivity.onBackPressed();
	}
}
