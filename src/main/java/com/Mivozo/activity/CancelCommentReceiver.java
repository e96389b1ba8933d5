/*
 * Handles the cancel broadcast for a reply by recording its position extra, then either reloading
 * the reply list or, for the "Office" tag, deleting the reply at that position by its id.
 */
package com.Mivozo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class CancelCommentReceiver extends BroadcastReceiver {

	final  SharedDetailActivity activity;
	CancelCommentReceiver(SharedDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.jg.book_phone.cancle")) {
			// The position is stored before either branch because message 5 in SharedDetailHandler
			// removes the reply at this index.
			activity.cancelPosition = Integer
					.parseInt(intent.getStringExtra("position"));
			if (TextUtils.isEmpty(activity.tag)) {
				activity.refreshData();
			} else {
				if (activity.tag.equals("Office")) {
					activity.deleteReply((activity.replies.get(activity.cancelPosition)).getId());
				}
			}
		}

	}
}
