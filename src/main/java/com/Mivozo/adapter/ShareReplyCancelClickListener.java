/*
 * On click, broadcasts action "com.jg.book_phone.cancle" with the row position as a string extra
 * named "position", so a receiver must parse it back to a number.
 */
package com.Mivozo.adapter;

import android.content.Intent;
import android.view.View;

class ShareReplyCancelClickListener implements View.OnClickListener{
	final ShareReplyShowAdapter adapter;
	final int position;
	public void onClick(View view){
		Intent intent = new Intent("com.jg.book_phone.cancle");
		intent.putExtra("position", String.valueOf(position));
		adapter.context.sendBroadcast(intent);
	}
	ShareReplyCancelClickListener (ShareReplyShowAdapter replyadapter, int position) {
		    super();
			adapter = replyadapter;
			this.position=position;
	}
}
