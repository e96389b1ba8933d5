/*
 * Listens for the FLUSH_LOCAL_CACHE_LIST_ACTION broadcast and removes the course whose id arrives
 * in the "ID" extra from the activity's local cache list; broadcasts with other actions are
 * ignored.
 */
package com.Personal.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LocalCacheFlushReceiver extends BroadcastReceiver {
    final PLocalCacheActivity localCacheActivity;

    LocalCacheFlushReceiver(PLocalCacheActivity activity) {
        localCacheActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("FLUSH_LOCAL_CACHE_LIST_ACTION")) {
            String productId = intent.getStringExtra("ID");
            localCacheActivity.removeCourse(productId);
        }
    }
}
