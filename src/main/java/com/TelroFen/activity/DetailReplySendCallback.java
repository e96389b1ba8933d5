/*
 * Runs on the main thread after a reply has been sent. It hides the loading layout, stops the
 * spinner and hides the keyboard, then calls the success or failure hook depending on the stored
 * result.
 */
package com.TelroFen.activity;

import android.view.View;

class DetailReplySendCallback implements Runnable {
    final DetailReplySendTask sendTask;

    DetailReplySendCallback(DetailReplySendTask task) {
        sendTask = task;
    }

    @Override
    public void run() {
        sendTask.detailActivity.loadingLayout.setVisibility(View.GONE);
        sendTask.detailActivity.progressWheel.stopSpinning();
        sendTask.detailActivity.hideKeyboard();
        // The constant is compared first, so a null errorMessage goes to onCommentFailure instead
        // of throwing.
        if ("success".equals(sendTask.detailActivity.errorMessage)) {
            sendTask.detailActivity.onCommentSuccess();
        } else {
            sendTask.detailActivity.onCommentFailure();
        }
    }
}
