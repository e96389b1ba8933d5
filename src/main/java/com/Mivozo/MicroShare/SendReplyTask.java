/*
 * Sends the text typed in commentContent as a reply to the share whose id addReply stored as that
 * view's tag, using the user's ids.
 */
package com.Mivozo.MicroShare;

import android.os.Handler;

class SendReplyTask implements Runnable {
    final ShareActivity activity;

    SendReplyTask(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The tag is cast to String, so it must hold the share id string set by the reply
        // callback.
        String result = activity.service.sendReply(
                "0",
                (String) activity.commentContent.getTag(),
                activity.commentContent.getText().toString(),
                activity.userInfo.getUserId(),
                activity.userInfo.getSId()
        );
        // A Handler on the main looper moves the result handling to the UI thread, since views are
        // changed there.
        new Handler(activity.getMainLooper()).post(new SendReplyResultTask(this,result));
    }
}
