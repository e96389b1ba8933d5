/*
 * Click listener that hides AddressBookDetailActivity's large avatar view, which
 * ShowBigPhotoListener fills and makes visible.
 */
package com.Mivozo.AdressBook.activity;

import android.view.View;

class HideBigPhotoListener implements View.OnClickListener {

	final AddressBookDetailActivity detailActivity;

	HideBigPhotoListener(AddressBookDetailActivity activity) {
		this.detailActivity = activity;
	}

	@Override
	public void onClick(View v) {
		detailActivity.bigUserImageView.setVisibility(View.GONE);
	
	}
}
