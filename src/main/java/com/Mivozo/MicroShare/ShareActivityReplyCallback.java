/*
 * Prepares a reply by showing the comment input and storing the share id as its tag, which
 * SendReplyTask later reads. It then requests focus and posts the keyboard task 300 ms later on
 * the calling thread's looper.
 */
package com.Mivozo.MicroShare;

import android.os.Handler;
import android.view.View;

class ShareActivityReplyCallback implements AddShareReplyCallBack {
    final ShareActivity activity;

    ShareActivityReplyCallback(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void addReply(String shareId) {
        activity.submitCommentLayout.setVisibility(View.VISIBLE);
        activity.commentContent.setTag(shareId);
        activity.commentContent.requestFocus();
        new Handler().postDelayed(new ReplyKeyboardShowTask(this), 300);
    }
}
