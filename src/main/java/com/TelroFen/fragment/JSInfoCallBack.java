/*
 * Receives the school info reply for JSInfoFragment. The Base64 body is decoded to text and parsed
 * into entityList. The handler is sent 0 for a usable result and 1 otherwise. A failed request
 * hides the loading overlay, stops the spinner and shows a network message.
 */
package com.TelroFen.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.Utils.Base64;
import com.Utils.ParseUtils;
import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;
import com.jg.weixue.R;

class JSInfoCallBack extends RequestCallBack<Object> {
	final JSInfoFragment infoFragment;

	JSInfoCallBack(final JSInfoFragment infoFragment) {
		this.infoFragment = infoFragment;
	}

	@Override
	public void onSuccess(ResponseInfo<Object> arg0) {
		String baseStr = Base64.decodeString(arg0.result.toString());
		infoFragment.entityList = ParseUtils.getSchoolInfo(baseStr);

		// Code 0 needs a non-null, non-empty list whose first entry has no error text. A null or
		// empty list, or an error in the first entry, sends 1.
		if ((infoFragment.entityList != null)
				&& (infoFragment.entityList.size() != 0)
				&& TextUtils.isEmpty(infoFragment.entityList.get(0).getError())) {
			infoFragment.handler.sendEmptyMessage(0);
		} else {
			infoFragment.handler.sendEmptyMessage(1);
		}
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		infoFragment.loadingLayout.setVisibility(View.GONE);
		infoFragment.progressWheel.stopSpinning();
		Toast.makeText(
				infoFragment.getActivity(),
				infoFragment.getResources().getString(
						R.string.net_not_good), Toast.LENGTH_SHORT).show();
	}

}
