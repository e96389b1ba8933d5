/*
 * Opens a messaging screen addressed to the number currently shown in ItemDetialActivity's phone
 * text view, through an ACTION_SENDTO intent with an smsto: URI.
 */
package com.Mivozo.AdressBook.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ItemSmsClickListener implements View.OnClickListener {

	final ItemDetialActivity detailActivity;

	ItemSmsClickListener(ItemDetialActivity detailActivity) {
		this.detailActivity = detailActivity;
    }

	@Override
	public void onClick(View v) {
			// The number is taken from the view text, so an empty phone view gives a bare "smsto:"
			// URI.
			Uri uri = Uri.parse("smsto:" + detailActivity.telTextView.getText().toString());
			Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
			detailActivity.startActivity(intent);
		
	}
}
