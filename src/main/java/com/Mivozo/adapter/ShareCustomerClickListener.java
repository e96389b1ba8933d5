/*
 * On click, starts the address book detail activity for the author of a share, putting the share's
 * customer id under "CustomerId" and starting it from the share adapter's context.
 */
package com.Mivozo.adapter;

import android.content.Intent;
import android.view.View;

import com.Mivozo.AdressBook.activity.AddressBookDetailActivity;
import com.jg.weixue.model.Share;

class ShareCustomerClickListener implements View.OnClickListener{
	final ShareAdapter adapter;
	final Share share;
	public void onClick(View view){
		Intent intent = new Intent(adapter.context,AddressBookDetailActivity.class);
		intent.putExtra("CustomerId", share.getCustomerid());
		adapter.context.startActivity(intent);
   }

ShareCustomerClickListener(ShareAdapter shareAdapter, Share share) {
    super();
	adapter = shareAdapter;
	this.share=share;
}
}
