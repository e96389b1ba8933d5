/*
 * Receives the list-loaded message on the main thread. Every message first ends the loading state;
 * message 0 also shows the submit text and gives the fetched entities to the adapter.
 */
package com.Quaviren.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.AlvoRia.Utils;

/**
 * 数据装配的Handler
 */
class QuavirenHandler extends Handler {

	final QuavirenActivity activity;
	QuavirenHandler(QuavirenActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		activity.loadingLayout.setVisibility(View.GONE); // 设置进度条布局不可见
		activity.progressWheel.stopSpinning(); // 停止旋转
		Utils.onLoadFinish(activity.listView); // 停止刷新
		// Any other message code only ends the loading state and leaves the list as it was.
		switch (msg.what) {
		case 0:
			activity.rightText.setVisibility(View.VISIBLE);//设置可见
			activity.adapter.setList(activity.entities);
			break;

		default:
			break;
		}
	}

}
