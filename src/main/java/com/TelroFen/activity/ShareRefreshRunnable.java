/*
 * Reloads shares at the current static pageNum with the same fixed arguments as the load-more
 * runnable. Message 2 is posted on success and message 3 otherwise, so the handler replaces the
 * list instead of appending. pageNum is not reset here, so whoever starts a refresh must set it
 * first.
 */
package com.TelroFen.activity;

import android.text.TextUtils;

import com.AlroRio.GetUserInfoForNew;
import com.jg.weixue.model.Share;

class ShareRefreshRunnable implements Runnable {
    final OSShareActivity activity;

    ShareRefreshRunnable(OSShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.cachedShares = activity.service.getNewProductShare(GetUserInfoForNew.getUserId(), GetUserInfoForNew.getSId(),
                GetUserInfoForNew.getEnterpriseid(), String.valueOf(OSShareActivity.pageNum), "0", "6", "1", "5");

        // 判断数据是否加载完毕
        if (activity.cachedShares == null || activity.cachedShares.size() == 0 ||
                !TextUtils.isEmpty(((Share) activity.cachedShares.get(0)).getError())) {
            activity.messageHandler.sendEmptyMessage(3);
        } else {
            // A successful refresh moves pageNum past the loaded page, e.g. from 1 to 2.
            OSShareActivity.pageNum += 1;
            activity.messageHandler.sendEmptyMessage(2);
        }
    }
}
