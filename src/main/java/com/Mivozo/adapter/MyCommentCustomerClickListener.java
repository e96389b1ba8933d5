/*
 * On click, starts the address book detail activity from the my-comment adapter's context with the
 * comment's customer id under "CustomerId". The comment is fixed when the listener is built.
 */
package com.Mivozo.adapter;

import android.content.Intent;
import android.view.View;

import com.Mivozo.AdressBook.activity.AddressBookDetailActivity;
import com.jg.weixue.model.Comment;

class MyCommentCustomerClickListener implements View.OnClickListener{
	final MyCommentAdapter adapter;
	final Comment comment;
	public void onClick(View view){
		Intent intent = new Intent(adapter.context,AddressBookDetailActivity.class);
		intent.putExtra("CustomerId", comment.getCustomerid());
		adapter.context.startActivity(intent);
  }
MyCommentCustomerClickListener (MyCommentAdapter commentadapter, Comment comment) {
    super();
	adapter = commentadapter;
	this.comment=comment;
}
}
