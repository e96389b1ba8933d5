/*
 * Background job that fetches replies for the cell's share and stores them in cell.tempReplys. It
 * signals replyHandler with 0 when there is at least one reply, and with 1 when the result is null
 * or empty.
 */
package com.Mivozo.VocationalFragment;

import com.Mivozo.utils.GetUserInfo;

class LoadProductReplysTask implements Runnable {
    /**
     * Passed in string form as the last argument of getProductShareReplay.
     */
    final int position;
    final VocationalShareSimpleCell cell;

    LoadProductReplysTask(VocationalShareSimpleCell cell, int position) {
        this.cell = cell;
        this.position = position;
    }

    @Override
    public void run() {
        cell.tempReplys = cell.service.getProductShareReplay(GetUserInfo.getInstance(cell.mContext).getUId(),
                GetUserInfo.getInstance(cell.mContext).getSId(), cell.mShare.getId(), String.valueOf(position));
        if (cell.tempReplys != null && cell.tempReplys.size() > 0) {
            cell.replyHandler.sendEmptyMessage(0);
        } else {
            cell.replyHandler.sendEmptyMessage(1);
        }
    }
}
