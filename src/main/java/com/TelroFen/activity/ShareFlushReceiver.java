/*
 * Refreshes the share list when a "SHARE_IN_FLUSH_ACTION" broadcast arrives by telling the adapter
 * its data changed; other actions are ignored.
 */
package com.TelroFen.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ShareFlushReceiver extends BroadcastReceiver {
    final OSShareActivity shareActivity;

    ShareFlushReceiver(OSShareActivity activity) {
        shareActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("SHARE_IN_FLUSH_ACTION"))
            shareActivity.shareAdapter.notifyDataSetChanged();
    }
}
