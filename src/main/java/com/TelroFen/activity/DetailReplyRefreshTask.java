/*
 * Fetches a page of replies for the current share in the same way as DetailReplyLoadTask, but
 * signals message 3 for a usable page. A null result, an empty page or an error entry all send
 * message 1. pageNum advances only on a usable page.
 */
package com.TelroFen.activity;

import android.text.TextUtils;

import com.AlroRio.GetUserInfoForNew;

class DetailReplyRefreshTask implements Runnable {
    final OSShareDetailActivity detailActivity;

    DetailReplyRefreshTask(OSShareDetailActivity activity) {
        detailActivity = activity;
    }

    @Override
    public void run() {
        detailActivity.tempReplys = detailActivity.service.getProductShareReplay(GetUserInfoForNew.getUserId(), GetUserInfoForNew.getSId(),
                detailActivity.share.getId(), String.valueOf(OSShareDetailActivity.pageNum));
        // e.g. a usable result with pageNum 1 leaves pageNum at 2 and sends message 3; an empty
        // result leaves pageNum at 1.
        if (detailActivity.tempReplys != null && detailActivity.tempReplys.size() != 0
                && TextUtils.isEmpty(detailActivity.tempReplys.get(0).getError())) {
            OSShareDetailActivity.pageNum++;
            detailActivity.handler.sendEmptyMessage(3);
        } else {
            detailActivity.handler.sendEmptyMessage(1);
        }
    }
}
