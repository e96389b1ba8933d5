/*
 * Click handler that opens AddressBookDetailActivity for the share's customer, passing the share's
 * customer id as the "CustomerId" extra.
 */
package com.TelroFen.adapter;

import android.content.Intent;
import android.view.View;

import com.Mivozo.AdressBook.activity.AddressBookDetailActivity;
import com.jg.weixue.model.Share;

class OpenAddressBookListener implements android.view.View.OnClickListener {

	final OSShareAdapter adapter;
	final Share share;

	OpenAddressBookListener(OSShareAdapter adapter, Share share) {
		this.adapter = adapter;
		this.share = share;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.mContext, AddressBookDetailActivity.class);
		intent.putExtra("CustomerId", share.getCustomerid());
		adapter.mContext.startActivity(intent);
	}
}
