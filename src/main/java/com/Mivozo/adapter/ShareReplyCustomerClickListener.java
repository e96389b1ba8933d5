/*
 * When the reply's avatar is tapped, starts the address book detail activity from the reply
 * adapter's context and sends the reply's customer id under "CustomerId".
 */
package com.Mivozo.adapter;

import android.content.Intent;
import android.view.View;

import com.Mivozo.AdressBook.activity.AddressBookDetailActivity;
import com.jg.weixue.model.ShareReply;

class ShareReplyCustomerClickListener implements View.OnClickListener{
	final ShareReplyShowAdapter adapter;
	final ShareReply reply;
	public void onClick(View view){
		Intent intent = new Intent(adapter.context,AddressBookDetailActivity.class);
		intent.putExtra("CustomerId", reply.getCustomerid());
		adapter.context.startActivity(intent);
	}
	ShareReplyCustomerClickListener (ShareReplyShowAdapter replyadapter, ShareReply reply) {
		    super();
			adapter = replyadapter;
			this.reply=reply;
	}
}
