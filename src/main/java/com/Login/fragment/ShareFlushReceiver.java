/*
 * Broadcast receiver that asks the share adapter to redraw its rows when an intent with action
 * SHARE_IN_FLUSH_ACTION arrives; any other action is ignored.
 */
package com.Login.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ShareFlushReceiver extends BroadcastReceiver {
	final ShareMainFragment fragment;

	ShareFlushReceiver(ShareMainFragment fragment) {
		this.fragment=fragment;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("SHARE_IN_FLUSH_ACTION")) {
			fragment.shareAdapter.notifyDataSetChanged();
		}
	}
}
