/*
 * On click, sends a broadcast with action "com.jg.book_phone.answer" carrying the reply's id as
 * "id"; any receiver registered for that action handles it.
 */
package com.Mivozo.adapter;

import android.content.Intent;
import android.view.View;

import com.jg.weixue.model.ShareReply;

class ShareReplyAnswerClickListener implements View.OnClickListener{
	final ShareReplyShowAdapter adapter;
	final ShareReply reply;
	public void onClick(View view){
		Intent intent = new Intent("com.jg.book_phone.answer");
		intent.putExtra("id",reply.getId());
		adapter.context.sendBroadcast(intent);
	}
	ShareReplyAnswerClickListener (ShareReplyShowAdapter replyadapter, ShareReply reply) {
		    super();
			adapter = replyadapter;
			this.reply=reply;
	}
}
