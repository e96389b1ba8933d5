/*
 * Opens the detail screen when its view is clicked, building an explicit intent from the list
 * activity's context and starting it from that activity.
 */
package com.Quaviren.activity;

import android.content.Intent;
import android.view.View;

/**
 * 开启详情页的监听器
 */
class DetailOpenClickListener implements View.OnClickListener {

	final QuavirenActivity activity;
	DetailOpenClickListener(QuavirenActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, QuavirenDetailActivity.class);
		activity.startActivity(intent);
	}
}
