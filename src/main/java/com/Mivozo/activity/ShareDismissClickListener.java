/*
 * Cancel button of a dialog: it only dismisses the dialog, so the activity stays open and no
 * result is set.
 */
package com.Mivozo.activity;

import android.app.Dialog;
import android.view.View;

/**
 * 返回取消按钮点击监听器
 */
class ShareDismissClickListener implements View.OnClickListener {
	final ShareSendImgActivity activity;
	final Dialog dialog;

	ShareDismissClickListener(ShareSendImgActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
