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
        outer.activity.loadingView.setVisibility(View.GONE);
        outer.activity.finishReplying();
        if ("success".equals(result)) {
            outer.activity.onReplySucceeded();
        } else {
            outer.activity.onReplyFailed();
        }

    }
}
