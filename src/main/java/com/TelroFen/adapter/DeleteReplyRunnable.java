/*
 * Runs off the UI thread. It asks the adapter's service to delete one reply, using the current
 * user id and SId, and then posts the result to the adapter's handler.
 */
package com.TelroFen.adapter;

import android.os.Message;

import com.AlroRio.GetUserInfoForNew;

class DeleteReplyRunnable implements Runnable{
	
	final DeleteReplyListener parent;
	
	DeleteReplyRunnable(DeleteReplyListener DeleteLongOnClickListener) {
		parent = DeleteLongOnClickListener;
	}

	public void run() {
		String result = parent.adapter.service.deleteShare(parent.reply.getId(),
				GetUserInfoForNew.getUserId(), GetUserInfoForNew.getSId());
		// arg1 and arg2 carry the share and reply positions. obj is the service result followed by
		// the trimmed reply text, joined into one string.
		Message msg = new Message();
		msg.arg1 = parent.position;
		msg.arg2 = parent.subPosition;
		msg.obj = result + parent.textView.getText().toString().trim();
		parent.adapter.handler.sendMessage(msg);
	}
}
