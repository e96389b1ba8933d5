/*
 * Validates and saves the nickname typed into the activity's nickEdit field. Empty or
 * NickIsTrue-flagged text only shows a toast; an unchanged name leaves edit mode without any
 * request; anything else hides the keyboard, shows a non-cancelable loading dialog and calls
 * updateNickName.
 */
package com.Personal.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.AlroRio.GetUserInfoForNew;
import com.Utils.KeyboardHelper;
import com.Utils.UIUtils;
import com.jg.weixue.R;

/**
 * 保存昵称
 *
 */
class  NickNameSaveClickListener implements View.OnClickListener {

	final PersonalDataActivity activity;

	NickNameSaveClickListener(PersonalDataActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// The trimmed text goes into the activity's shared draftValue rather than a local, so
		// other activity code sees the same value; for example, "  Tom " becomes "Tom".
		activity.draftValue = activity.nickEdit.getText().toString().trim();
		if (TextUtils.isEmpty(activity.draftValue)){
			Toast.makeText(activity.mContext, activity.getResources().getString(R.string.nick_not_null), Toast.LENGTH_SHORT).show();
		}else if ((PersonalDataActivity.NickIsTrue("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]",activity.draftValue)==true)) {
			UIUtils.showToast(activity, "昵称不能包含特殊字符", 1500);
		}else if (activity.draftValue.equals(GetUserInfoForNew.getNickName())){
			new KeyboardHelper(activity.mContext).hiddenKeyboard(activity.nickEdit);
			activity.editButton.setVisibility(View.VISIBLE);
			activity.saveButton.setVisibility(View.GONE);
			activity.nickEdit.setEnabled(false);
			activity.nickEdit.setTextColor(activity.getResources().getColor(R.color.black));
		}else{
			new KeyboardHelper(activity.mContext).hiddenKeyboard(activity.nickEdit);
			UIUtils.showLoadingDialog(activity.mContext, "", activity.getResources().getString(R.string.please_waiting), false);
			activity.updateNickName(activity.draftValue);
		}
	}
}
