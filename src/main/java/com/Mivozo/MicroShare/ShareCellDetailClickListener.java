/*
 * Opens OSShareDetailActivity for the tapped cell, passing the cell's share as a serializable
 * extra under the key "Share", so the detail screen can read it back from the bundle.
 */
package com.Mivozo.MicroShare;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.TelroFen.activity.OSShareDetailActivity;

class ShareCellDetailClickListener implements View.OnClickListener {
    final ShareCell cell;

    ShareCellDetailClickListener(ShareCell cell) {
        this.cell = cell;
    }

    @Override
    public void onClick(View v) {
        Intent detail = new Intent(cell.mContext, OSShareDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Share", cell.mShare);
        detail.putExtras(bundle);
        cell.mContext.startActivity(detail);
    }
}
