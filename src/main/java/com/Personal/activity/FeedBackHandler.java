/*
 * Shows the outcome of a feedback submission on this handler's thread. Message 0 closes the
 * loading dialog, toasts that sending succeeded and finishes the activity. Message 1 closes the
 * dialog and toasts the activity's result text, keeping the screen open.
 */
package com.Personal.activity;

import android.os.Handler;
import android.os.Message;

import com.Utils.UIUtils;

class FeedBackHandler extends Handler {
    final PFeedBackActivity feedBackActivity;

    FeedBackHandler(PFeedBackActivity activity) {
        feedBackActivity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                UIUtils.closeLoadingDianlog();
                UIUtils.showToast(feedBackActivity, "发送成功", 600);
                feedBackActivity.finish();

                break;
            case 1:
                UIUtils.closeLoadingDianlog();
                UIUtils.showToast(feedBackActivity, feedBackActivity.result, 600);
                break;
        }
    }
}
