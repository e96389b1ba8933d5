/*
 * Callback for requests whose reply is plain text. It decodes the Base64 body to a UTF-8 string,
 * stores it in the activity's draftText, and sends handler message 0 so the handler can pick up
 * that text. On failure it closes the loading dialog before showing the network-error toast.
 */
package com.Personal.activity;

import android.widget.Toast;

import com.Utils.AppLog;
import com.Utils.Base64;
import com.Utils.UIUtils;
import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;
import com.jg.weixue.R;

import java.io.UnsupportedEncodingException;

/**
 * 网络请求回调，保存返回文本并通知 handler
 */
class PersonalDataTextRequestCallBack extends RequestCallBack {

	final PersonalDataActivity activity;

	PersonalDataTextRequestCallBack(PersonalDataActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo responseInfo) {
		try {
			byte[] bytes = Base64.decode(responseInfo.result.toString());
			String result = new String(bytes, "utf-8");
			AppLog.e("onSuccess", result);
			activity.draftText = result;
			activity.handler.sendEmptyMessage(0);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		// Closes the dialog opened before the request, such as the one from the nickname save, so
		// the screen is not left blocked.
		UIUtils.closeLoadingDianlog();
		Toast.makeText(activity.mContext, activity.getResources().getString(R.string.net_not_good), Toast.LENGTH_SHORT).show();
	}

}
