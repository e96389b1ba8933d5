/*
 * Decodes the version-check answer and passes it to checkVersion.
 */
package com.Login;

import android.text.TextUtils;

import com.SelbeRia.VersionModel;
import com.Utils.AppLog;
import com.Utils.Base64;
import com.Utils.GsonUtils;
import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;

import java.io.UnsupportedEncodingException;

/**
 * 主界面版本检测(AppGetClientInfo)的回调
 */
class VersionCallBack extends RequestCallBack<String> {
	final MainTabActivity mainTabActivity;

	VersionCallBack(MainTabActivity activity) {
		mainTabActivity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			// The body is Base64 of UTF-8 JSON; an empty decode, or any text containing "Error",
			// is dropped without a prompt.
			String json = new String(Base64.decode(responseInfo.result), "utf-8");
			AppLog.e("onSuccess", json);
			if (!TextUtils.isEmpty(json) && !json.contains("Error")) {
				mainTabActivity.checkVersion((VersionModel) GsonUtils.getFromGson(json, VersionModel.class));
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Empty, so a failed request also ends silently with no update prompt.
	 */
	@Override
	public void onFailure(HttpException error, String msg) {
	}
}
