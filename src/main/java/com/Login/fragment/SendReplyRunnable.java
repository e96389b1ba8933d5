/*
 * Sends the comment text as a reply to the share whose id sits in the comment field's tag, then
 * posts the server's response string to the fragment's handler in msg.obj.
 */
package com.Login.fragment;

import android.os.Message;

import com.AlroRio.GetUserInfoForNew;

class SendReplyRunnable implements Runnable {
	final SendCommentClickListener listener;
	
	SendReplyRunnable(SendCommentClickListener listener) {
		this.listener=listener;
	}
	
	@Override
	public void run() {
		// The text read here is not trimmed.
		String msgResponse = listener.fragment.service.sendReply("0", (String) listener.fragment.commentEdit.getTag(),
				listener.fragment.commentEdit.getText().toString(), GetUserInfoForNew.getUserId(), GetUserInfoForNew.getSId());
		Message msg = new Message();
		msg.obj = msgResponse;
		listener.fragment.handler.sendMessage(msg);
	}
}
