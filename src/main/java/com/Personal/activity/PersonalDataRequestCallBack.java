/*
 * Handles the reply to the personal-info request. The body is Base64 text that decodes to UTF-8
 * JSON, which is parsed into DPersonalDataEntity and stored in the activity's shared personalData
 * field. A parsed entity with no Error sends handler message 2. A non-empty Error is shown as a
 * toast. A failed parse ends in the same network toast as a transport failure.
 */
package com.Personal.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.Personal.entity.DPersonalDataEntity;
import com.Utils.AppLog;
import com.Utils.Base64;
import com.Utils.GsonUtils;
import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;
import com.jg.weixue.R;

import java.io.UnsupportedEncodingException;

/**
 * 获取个人信息网络请求回调
 */
class PersonalDataRequestCallBack extends RequestCallBack {

	final PersonalDataActivity activity;

	PersonalDataRequestCallBack(PersonalDataActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo responseInfo) {
		try {
			byte[] bytes = Base64.decode(responseInfo.result.toString());
			String result = new String(bytes, "utf-8");
			AppLog.e("onSuccess", result);
			activity.personalData = (DPersonalDataEntity) GsonUtils.getFromGson(result,DPersonalDataEntity.class);
			// A null entity means the JSON could not be turned into an object; only a non-null
			// entity reaches either of the first two branches.
			if (activity.personalData != null && TextUtils.isEmpty(activity.personalData.getError())) {
				activity.handler.sendEmptyMessage(2);
			} else if (activity.personalData != null && !TextUtils.isEmpty(activity.personalData.getError())) {
				Toast.makeText(activity.mContext, "" + activity.personalData.getError(), Toast.LENGTH_SHORT).show();
			} else {
				// onFailure ignores both of its arguments, so passing nulls simply shows the
				// generic network-error toast.
				onFailure(null, null);
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onFailure(HttpException arg0, String arg1) {
		Toast.makeText(activity.mContext,activity.getResources().getString(R.string.net_not_good), Toast.LENGTH_SHORT).show();
	}
}
