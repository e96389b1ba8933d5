/*
 * Handles the answer to posting a reply. The Base64 body is decoded as UTF-8 and searched for
 * success, ignoring case. Message 3 makes the detail handler refresh the list and raise
 * commentNum; message 4 shows activity.result, or the emoji hint when it is empty.
 */
package com.Mivozo.activity;

import android.util.Log;
import android.widget.Toast;

import com.Utils.Base64;
import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;
import com.jg.weixue.R;

import java.io.UnsupportedEncodingException;

/**
 * 发表评论回调
 * 
 */
class PostReplyCallback extends RequestCallBack<String> {

	final  SharedDetailActivity activity;
	PostReplyCallback(SharedDetailActivity activity) {
		 this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		byte[] buffer;
		try {
			buffer = Base64.decode(responseInfo.result.toString());

			String result = new String(buffer, "utf-8");

			Log.e("----onSuccess----", "---result---" + result);

			if (result.toLowerCase().contains("success")) {
				activity.mHandler.sendEmptyMessage(3);
			} else {
				activity.mHandler.sendEmptyMessage(4);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {

		// A failure only logs the exception code and message and shows a toast; no handler message
		// is sent.
		Log.e("----Failure----", "" + error.getExceptionCode() + "------"
				+ error.getMessage());
		Toast.makeText(activity.context,
				activity.getResources().getString(R.string.net_not_good),
				Toast.LENGTH_SHORT).show();
	}
}
