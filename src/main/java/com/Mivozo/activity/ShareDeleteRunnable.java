/*
 * Deletes the reply at cancelPosition through the service in the background. It then posts 5 to
 * the handler if the reply text contains "true" in any letter case, else 6.
 */
package com.Mivozo.activity;

import com.AlroRio.GetUserInfoForNew;

class ShareDeleteRunnable implements Runnable {
    final SharedDetailActivity activity;

    ShareDeleteRunnable(SharedDetailActivity sa) {
        activity = sa;
    }

    public void run() {
        activity.resultCancle = activity.service.deleteShare(activity.replies.get(activity.cancelPosition).getId(), GetUserInfoForNew.getUserId(), GetUserInfoForNew.getSId());
        if (activity.resultCancle.toLowerCase().contains("true")) {
            activity.mHandler.sendEmptyMessage(5);
        } else {
            activity.mHandler.sendEmptyMessage(6);
        }
    }
}
