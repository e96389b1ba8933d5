/*
 * Fetches the given page of replies for the cell's share into cell.tempReplys. It sends 0 to the
 * cell's handler when at least one reply came back, and 1 for a null or empty list; no error field
 * is checked.
 */
package com.Mivozo.MicroShare;

import com.Mivozo.utils.GetUserInfo;

class ShareRepliesLoadTask implements Runnable {
    final MicroSimpleShareCell cell;
    final int page;

    ShareRepliesLoadTask(MicroSimpleShareCell cell, int page) {
        this.cell = cell;
        this.page = page;
    }

    @Override
    public void run() {
        cell.tempReplys = cell.service.getProductShareReplay(
                GetUserInfo.getInstance(cell.mContext).getUId(),
                GetUserInfo.getInstance(cell.mContext).getSId(),
                cell.mShare.getId(),
                String.valueOf(page));
        if (cell.tempReplys != null && cell.tempReplys.size() > 0) {
            cell.handler.sendEmptyMessage(0);
        } else {
            cell.handler.sendEmptyMessage(1);
        }

    }
}
