/*
 * Handles the submit reply. The decoded body counts as a success when it does not contain "error"
 * in any letter case; then the waiting dialog closes, a success toast shows and the screen is
 * left.
 */
package com.Quaviren.activity;

import com.Utils.Base64;
import com.Utils.ToastUtils;
import com.Utils.UIUtils;
import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;
import com.jg.weixue.R;

/**
 * 提交举报信息的回调
 */
class SubmitRequestCallback extends RequestCallBack {
	
	 final QuavirenActivity activity;
	
	SubmitRequestCallback(QuavirenActivity activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo info) {
		String result = Base64.decodeString(info.result.toString());

		// 判断
		if (!result.toLowerCase().contains("error")) {
			UIUtils.closeLoadingDianlog();
			ToastUtils.showRes(activity.context, R.string.quaviren_success);
			activity.onBackPressed();
		} else
			onFailure(null, null);
	}

	@Override
	public void onFailure(HttpException exception, String msg) {
		// This is also reached from onSuccess with null arguments, so the dialog is closed here
		// too; without that it would stay open after a rejected reply.
		UIUtils.closeLoadingDianlog();
		ToastUtils.showRes(activity.context, R.string.net_not_good);
	}

}
