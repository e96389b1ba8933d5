/*
 * Fetches page activity.page with the ids from activity.userInfo into activity.myShares, then
 * posts code 2 for a usable page, which the handler uses to replace the list, or code 3 otherwise.
 */
package com.Mivozo.MicroShare;

import android.os.Message;

import com.jg.weixue.model.Share;

class MyShareLoadMoreTask implements Runnable {
    final MyShareActivity activity;

    MyShareLoadMoreTask(MyShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.myShares = activity.shareService.getMyProductMicroShare(activity.userInfo.getUserId(), activity.userInfo.getSId(), String.valueOf(activity.page));
        Message msg = new Message();
        // Success requires the first item's error to be exactly null, so an error text of any
        // value, even an empty one, sends 3.
        if (activity.myShares != null && activity.myShares.size() > 0 && ((Share) activity.myShares.get(0)).getError() == null) {
            msg.what = 2;
        } else {
            msg.what = 3;
        }
        activity.handler.sendMessage(msg);
    }
}
