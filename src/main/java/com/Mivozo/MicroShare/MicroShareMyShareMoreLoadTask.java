/*
 * Fetches page activity.page of the current user's shares into activity.myShares, then posts code
 * 2 to activity.handler when the page is usable, so the handler replaces the list, or code 3, so
 * it explains the failure.
 */
package com.Mivozo.MicroShare;

import android.os.Message;
import android.text.TextUtils;

import com.AlroRio.GetUserInfoForNew;
import com.jg.weixue.model.Share;

class MicroShareMyShareMoreLoadTask implements Runnable {
    final MicroShareMyShareActivity activity;

    MicroShareMyShareMoreLoadTask(MicroShareMyShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.myShares = activity.shareService.getMyProductMicroShare(GetUserInfoForNew.getUserId(), GetUserInfoForNew.getSId(), String.valueOf(activity.page));
        Message msg = new Message();
        // Null, empty, or a first item with a non-empty error text all map to code 3.
        if (activity.myShares == null || activity.myShares.size() <= 0 || !TextUtils.isEmpty(((Share) activity.myShares.get(0)).getError())) {
            msg.what = 3;
        } else {
            msg.what = 2;
        }
        activity.handler.sendMessage(msg);
    }
}
