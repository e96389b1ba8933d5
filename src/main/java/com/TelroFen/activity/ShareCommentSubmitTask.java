/*
 * Sends the share screen's comment text as a reply, using the input's tag as the target id, and
 * passes the service's result string to the activity's handler as msg.obj.
 */
package com.TelroFen.activity;

import android.os.Message;

import com.AlroRio.GetUserInfoForNew;

class ShareCommentSubmitTask implements Runnable {
    final ShareCommentSubmitListener submitListener;

    ShareCommentSubmitTask(ShareCommentSubmitListener listener) {
        submitListener = listener;
    }

    @Override
    public void run() {
        String replyResult = submitListener.shareActivity.service.sendReply("0", (String) submitListener.shareActivity.commentInput.getTag(), submitListener.shareActivity.commentInput.getText().toString(),
                GetUserInfoForNew.getUserId(), GetUserInfoForNew.getSId());
        // what stays at its default 0, so the handler has to tell success from failure by the
        // string in obj.
        Message msg = new Message();
        msg.obj = replyResult;
        submitListener.shareActivity.handler.sendMessage(msg);
    }
}
