/*
 * Forwards the answer broadcast to SharedDetailActivity: when the activity's tag is null or empty,
 * the intent's id extra goes to setBestAnswer so that reply can be marked as the best answer.
 */
package com.Mivozo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 设置最佳答案广播接收器
 */
class BestAnswerReceiver extends BroadcastReceiver {
	final SharedDetailActivity activity;

	BestAnswerReceiver(SharedDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.jg.book_phone.answer")) {
			if (TextUtils.isEmpty(activity.tag)) {
				activity.setBestAnswer(intent.getStringExtra("id"));
			} else {
				if (activity.tag.equals("Office")) {
				}
			}
		}
	}
}
