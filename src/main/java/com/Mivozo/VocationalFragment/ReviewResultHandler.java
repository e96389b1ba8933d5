/*
 * Main-thread handler for the outcome of SendReplyTask. Code 0 goes to addNewsReviewSucc and code
 * 1 goes to addNewsReviewFail, each with the "result" string from the message bundle. Other codes
 * are ignored.
 */
package com.Mivozo.VocationalFragment;

import android.os.Handler;
import android.os.Message;

class ReviewResultHandler extends Handler {
    final VocationalDetailActivity activity;

    ReviewResultHandler(VocationalDetailActivity activity) {
        this.activity = activity;

    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // 评论成功
                activity.addNewsReviewSucc(msg.getData().getString("result"));
                break;
            case 1:
                // 评论失败
                activity.addNewsReviewFail(msg.getData().getString("result"));
                break;
        }
    }
}
