/*
 * Opens a messaging screen addressed to the fetched contact's phone, through an ACTION_SENDTO
 * intent with an smsto: URI.
 */
package com.Mivozo.AdressBook.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SmsClickListener implements View.OnClickListener {

	final AddressBookDetailActivity detailActivity;

	SmsClickListener(AddressBookDetailActivity detailActivity) {
		this.detailActivity = detailActivity;
    }

	@Override
	public void onClick(View v) {
		// A tap before PersonInfoRunnable has stored a userInfo does nothing.
		if (detailActivity.userInfo != null) {
			Uri uri = Uri.parse("smsto:" + detailActivity.userInfo.getPhone());
			Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
			detailActivity.startActivity(intent);
		}
	}
}
