/*
 * Hands the cell's share id to the cell's reply callback when tapped.
 */
package com.Mivozo.MicroShare;

import android.view.View;

class ShareCellReplyClickListener implements View.OnClickListener {
    final ShareCell cell;

    ShareCellReplyClickListener(ShareCell cell) {
        this.cell = cell;
    }

    @Override
    public void onClick(View v) {
        cell.replyCallback.addReply(cell.mShare.getId());
    }
}
