/*
 * Handles the HTTP reply for the enterprise module list: the Base64 body is decoded to UTF-8 JSON
 * and parsed into the fragment's enterpriseModels, then OSMainHandler gets 5 when the list is
 * usable or 6 otherwise. A network failure switches the fragment straight to its network-error
 * layout.
 */
package com.Login.fragment;

import android.text.TextUtils;
import android.view.View;

import com.Utils.AppLog;
import com.Utils.Base64;
import com.Utils.ParseUtils;
import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;

import java.io.UnsupportedEncodingException;

class EnterpriseModelsCallBack extends RequestCallBack {
	final OSMainFragment fragment;

	EnterpriseModelsCallBack(OSMainFragment fragment) {
		this.fragment=fragment;
	}
	@Override

	public void onSuccess(ResponseInfo responseInfo) {

		try {
			byte[] datebyte = Base64.decode(responseInfo.result.toString());
			String json = new String(datebyte, "utf-8");
			AppLog.e("onSuccess", json);
			fragment.enterpriseModels = ParseUtils.parseEnterpriseModels(json);
			// Message 6 covers three cases: a null result, an empty list, or a first item carrying
			// error text; OSMainHandler tells them apart again.
			if (fragment.enterpriseModels == null || fragment.enterpriseModels.size() == 0 || !TextUtils.isEmpty(fragment.enterpriseModels.get(0).getError())) {
				fragment.handler.sendEmptyMessage(6);
			} else {
				fragment.handler.sendEmptyMessage(5);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		fragment.loadingLayout.setVisibility(View.GONE);
		fragment.progressWheel.stopSpinning();
		fragment.mainNetErrorLayout.setVisibility(View.VISIBLE);
		fragment.net404Layout.setVisibility(View.GONE);
		fragment.netErrorLayout.setVisibility(View.VISIBLE);
	}
}
