/*
 * Decodes and reads the reply the same way as CommentSendCallback, posting 0 for "success" and 1
 * otherwise to OSCourseSendCommentActivity's mHandler. Only the failure paths differ. A reply that
 * cannot be parsed posts 1 without rewriting status. A transport failure only shows a short
 * network-error toast, and neither touches status nor posts any handler message.
 */
package com.TelroFen.activity;

import android.widget.Toast;

import com.Utils.AppLog;
import com.Utils.Base64;
import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;
import com.jg.weixue.R;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

class CommentSendRetryCallback extends RequestCallBack<String> {
	final OSCourseSendCommentActivity activity;
	
	CommentSendRetryCallback(OSCourseSendCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			byte[] data = Base64.decode(responseInfo.result.toString());
			String result = new String(data, "utf-8");
			AppLog.e("onSuccess", result);
			if (result == null) {
				onFailure(null, null);
			} else {
				try {
					JSONObject jo = new JSONObject(result);
					if (jo.has("Result")) {
						activity.status = jo.getString("Result");
					}
					if (jo.has("Error")) {
						activity.status = jo.getString("Error");
					}
					// 服务器返回正确数据
					if ("success".equals(activity.status)) {
						activity.mHandler.sendEmptyMessage(0);
					} else {
						// 服务器返回错误
						activity.mHandler.sendEmptyMessage(1);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Status is not reset here, so the handler sees whatever it held before this
					// reply, or the Result value if that was read before the exception.
					activity.mHandler.sendEmptyMessage(1);
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// Nothing reaches mHandler on this path, so any state the activity changes on message 1
		// stays as it was.
		Toast.makeText(activity, activity.getResources().getString(R.string.net_not_good), Toast.LENGTH_SHORT).show();
	}
}
