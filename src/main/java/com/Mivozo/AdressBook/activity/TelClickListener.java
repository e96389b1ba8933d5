/*
 * Calls the phone number of the contact held by AddressBookDetailActivity through an ACTION_CALL
 * tel: intent, and does nothing while that activity has no userInfo.
 */
package com.Mivozo.AdressBook.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class TelClickListener implements View.OnClickListener {

	final AddressBookDetailActivity detailActivity;

	TelClickListener(AddressBookDetailActivity detailActivity) {
		this.detailActivity = detailActivity;
	}

	@Override
	public void onClick(View v) {
		if (detailActivity.userInfo != null) {
			Uri uri = Uri.parse("tel:" + detailActivity.userInfo.getPhone());
			detailActivity.startActivity(new Intent(Intent.ACTION_CALL, uri));
		}
	}
}
