/*
 * Confirm button of a leave dialog: it dismisses the dialog, returns RESULT_OK with the activity's
 * index in the index extra, and finishes the activity.
 */
package com.Mivozo.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * 返回操作确认按钮点击监听器
 */
class ShareConfirmClickListener implements View.OnClickListener {
	final ShareSendImgActivity activity;
	final Dialog dialog;

	ShareConfirmClickListener(ShareSendImgActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.setResult(Activity.RESULT_OK);
		Intent intent = new Intent();
		intent.putExtra("index", activity.index);
		// This second setResult replaces the first, so the caller receives the intent that carries
		// index.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();

	}
}
