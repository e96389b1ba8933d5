/*
 * Click listener that calls the number shown in ItemDetialActivity's phone field, reading the text
 * at click time through an ACTION_CALL tel: intent.
 */
package com.Mivozo.AdressBook.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ItemTelClickListener implements View.OnClickListener {

	final ItemDetialActivity detailActivity;

	ItemTelClickListener(ItemDetialActivity detailActivity) {
		this.detailActivity = detailActivity;
	}

	@Override
	public void onClick(View v) {
		Uri uri = Uri.parse("tel:" + detailActivity.telTextView.getText().toString());
		detailActivity.startActivity(new Intent(Intent.ACTION_CALL, uri));
	}
}
