/*
 * Runs on the main thread with the server's reply result, hiding the loading layout and the
 * comment input first. Only the exact string "success" counts as success; any other value, null
 * included, goes to onCommentFailed.
 */
package com.Mivozo.MicroShare;

import android.view.View;

class SendReplyResultTask implements Runnable {
    final SendReplyTask outer;
    final String result;

    SendReplyResultTask(SendReplyTask task,String result) {
        this.outer = task;
        this.result = result;
    }

    @Override
    public void run() {
        outer.activity.loadingLayout.setVisibility(View.GONE);
        outer.activity.hideCommentInput();
        if ("success".equals(result)) {
            outer.activity.onCommentSuccess();
        } else {
            outer.activity.onCommentFailed();
        }

    }
}
