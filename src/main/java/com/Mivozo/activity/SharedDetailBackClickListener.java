/*
 * Sends the on-screen back button through onBackPressed, the same handling the system back key
 * uses.
 */
package com.Mivozo.activity;

import android.view.View;

/**
 * 后退按钮的点击监听器
 */
class SharedDetailBackClickListener implements View.OnClickListener {

	final SharedDetailActivity activity;

	SharedDetailBackClickListener(SharedDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
