/*
 * Fetches the share list page given by the static ShareActivity.pageNum into activity.shares. It
 * sends code 2, so the handler replaces the adapter's list, or code 3, so it shows the failure
 * toast.
 */
package com.Mivozo.MicroShare;

import android.text.TextUtils;

import com.Mivozo.utils.GetUserInfo;
import com.jg.weixue.model.Share;

class ShareListRefreshTask implements Runnable {
    final ShareActivity activity;

    ShareListRefreshTask(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.shares = activity.service.getProductShare(
                GetUserInfo.getInstance(activity.mContext).getUId(),
                GetUserInfo.getInstance(activity.mContext).getSId(),
                String.valueOf(ShareActivity.pageNum),
                "0");
        if (activity.shares == null || activity.shares.size() == 0 || !TextUtils.isEmpty(((Share) activity.shares.get(0)).getError())) {
            activity.handler.sendEmptyMessage(3);
        } else {
            // Advancing the page on success means a later load-more asks for the page after this
            // one; a refresh leaves pageNum as it was when it fails.
            ShareActivity.pageNum++;
            activity.handler.sendEmptyMessage(2);
        }
    }
}
