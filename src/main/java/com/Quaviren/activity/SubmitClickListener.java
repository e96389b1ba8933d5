/*
 * Submits the checked row. When a row is selected and its entity has a non-empty id, it shows a
 * waiting dialog and calls submitReport with the extras' Id and Type; otherwise it shows a toast
 * saying nothing is selected.
 */
package com.Quaviren.activity;

import android.text.TextUtils;
import android.view.View;

import com.Quaviren.entity.QuavirenEntity;
import com.Utils.ToastUtils;
import com.Utils.UIUtils;
import com.jg.weixue.R;

class SubmitClickListener implements View.OnClickListener {

	final QuavirenActivity activity;
	SubmitClickListener(QuavirenActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// The index check comes first because selectedPosition stays -1 until a row is checked, so
		// get is never called with -1.
		if(activity.selectedPosition>=0&&!TextUtils.isEmpty(((QuavirenEntity) activity.adapter.getList().get(activity.selectedPosition)).getId())){
			UIUtils.showLoadingDialog(activity.context, "", activity.getResources().getString(R.string.please_waiting), false);
			activity.submitReport(activity.extraMessages.Id, activity.extraMessages.Type, ((QuavirenEntity) activity.adapter.getList().get(activity.selectedPosition)).getId());
		}else{
			ToastUtils.showRes(activity.context, R.string.quaviren_no_selected);
		}
	}

}
