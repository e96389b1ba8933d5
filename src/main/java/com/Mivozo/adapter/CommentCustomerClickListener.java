/*
 * On click, starts the address book detail activity from the comment adapter's context, putting
 * the comment's customer id in the "CustomerId" extra so that screen knows whose details to show.
 */
package com.Mivozo.adapter;

import android.content.Intent;
import android.view.View;

import com.Mivozo.AdressBook.activity.AddressBookDetailActivity;
import com.jg.weixue.model.Comment;

class CommentCustomerClickListener implements View.OnClickListener{
	final CommentAdapter adapter;
	final Comment comment;
	public void onClick(View view){
		Intent intent = new Intent(adapter.context,AddressBookDetailActivity.class);
		intent.putExtra("CustomerId", comment.getCustomerid());
		adapter.context.startActivity(intent);
  }
CommentCustomerClickListener (CommentAdapter commentadapter, Comment comment) {
    super();
	adapter = commentadapter;
	this.comment=comment;
}
}
