/*
 * Handles the reply to the list request. The body is decoded with Base64.decodeString and parsed
 * into entities stored on the activity. A reply is accepted only when the list is non-empty and
 * its first entity has no error text, and then message 0 goes to the activity's handler. Any other
 * reply takes the failure path, which ends the loading state and hides submit, then shows an error
 * layout only if the adapter is still empty and a toast otherwise.
 */
package com.Quaviren.activity;

import android.text.TextUtils;
import android.view.View;

import com.Quaviren.entity.QuavirenEntity;
import com.Utils.Base64;
import com.Utils.ParseUtils;
import com.Utils.ToastUtils;
import com.AlvoRia.Utils;
import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;
import com.jg.weixue.R;

class ListRequestCallback extends RequestCallBack {

	final QuavirenActivity activity;	
	ListRequestCallback
	(QuavirenActivity activity){
		this.activity = activity;
	}
	@Override
	public void onSuccess(ResponseInfo info) {
		String result = Base64.decodeString(info.result.toString());
		// 判断数据
		activity.entities = ParseUtils.parseQuavirenEntity(result);
		// Only the first entity's error field is checked; e.g. a one-item list whose item carries
		// error text is treated as a failure.
		if (activity.entities != null && (activity.entities.size() != 0) && TextUtils.isEmpty(((QuavirenEntity) activity.entities.get(0)).getError())) {
			activity.handler.sendEmptyMessage(0);
		} else
			onFailure(null, null);
	}
		
	@Override
	public void onFailure(HttpException exception, String msg) {
			// 隐藏刷新布局
			activity.loadingLayout.setVisibility(View.GONE);
			activity.progressWheel.stopSpinning();
			// The failure path clears every loading indicator before it picks an error view, so a
			// retry starts from a clean state.
			Utils.onLoadFinish(activity.listView);
			//不能点击提交
			activity.rightText.setVisibility(View.GONE);
			
			// Exception is null when this is called from onSuccess, so a rejected reply always
			// falls into the general-error branch below.
			if (exception != null && exception.getExceptionCode() == 404) {
				// When rows are already shown, the old list stays visible and only a toast reports
				// the problem.
				if (activity.adapter.getList().size() == 0) {
					activity.netErrorLayout.setVisibility(View.VISIBLE);
					activity.net404Layout.setVisibility(View.VISIBLE);
					activity.generalErrorLayout.setVisibility(View.GONE);
				} else {
					// 显示一般的网络错误
					ToastUtils.showRes(activity.context, R.string.net_not_good);
				}
			} else {
				if (activity.adapter.getList().size() == 0) {
					activity.netErrorLayout.setVisibility(View.VISIBLE);
					activity.net404Layout.setVisibility(View.GONE);
					activity.generalErrorLayout.setVisibility(View.VISIBLE);
				} else {
					// 显示一般的网络错误
					ToastUtils.showRes(activity.context, R.string.net_not_good);
				}
			}
	}

}
