/*
 * Reports the server's verdict for a request tied to one list position: the Base64 body is decoded
 * to JSON, and a "Message" of exactly "True" posts 4 to the fragment handler, while anything else
 * posts 5 with the position in arg1.
 */
package com.Login.fragment;

import android.os.Message;

import com.Utils.AppLog;
import com.Utils.Base64;
import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;

import org.json.JSONObject;

class InfoRequestCallBack extends RequestCallBack {
	final InfoMainFragment fragment;
	/**
	 * Echoed back in arg1 so the handler can tie a failure to its item.
	 */
	final int position;

	InfoRequestCallBack(InfoMainFragment fragment,int position) {
		this.fragment=fragment;
		this.position=position;
	}

	@Override
	public void onSuccess(ResponseInfo responseInfo) {
		try {
			byte[] datebyte = Base64.decode(responseInfo.result.toString());
			String json = new String(datebyte, "utf-8");
			AppLog.e("onSuccess", json);
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.optString("Message").equals("True")) {
				fragment.handler.sendEmptyMessage(4);
			} else {
				Message message = new Message();
				message.arg1 = position;
				message.what = 5;
				fragment.handler.sendMessage(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Message message = new Message();
			message.arg1 = position;
			message.what = 5;
			fragment.handler.sendMessage(message);
		}

	}

	@Override
	public void onFailure(HttpException e, String s) {
		Message message = new Message();
		message.arg1 = position;
		message.what = 5;
		fragment.handler.sendMessage(message);
	}
}
