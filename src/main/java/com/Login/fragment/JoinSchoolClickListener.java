/*
 * Validates the join-school form before calling joinSchool.
 */
package com.Login.fragment;

import android.text.TextUtils;
import android.view.View;

import com.Utils.UIUtils;
import com.jg.weixue.R;

class JoinSchoolClickListener implements View.OnClickListener {
	final SchoolTrueNameFragment fragment;

	JoinSchoolClickListener(SchoolTrueNameFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		String trueName = fragment.trueNameEdit.getText().toString().trim();
		String phone = fragment.phoneEdit.getText().toString().trim();
		// Checks run in order and stop at the first problem: an empty name, an empty phone, then a
		// phone that is not exactly 11 characters long, each with its own toast shown for 1500. A
		// 10-character phone passes the second check and fails the third. Department and job are
		// optional and may be passed empty.
		if (TextUtils.isEmpty(trueName)) {
			UIUtils.showToast(fragment.getActivity(), fragment.getResources().getString(R.string.input_school_true_name), 1500);
		} else if (TextUtils.isEmpty(phone)) {
			UIUtils.showToast(fragment.getActivity(), fragment.getResources().getString(R.string.input_phone), 1500);
		} else if (phone.length() != 11) {
			UIUtils.showToast(fragment.getActivity(), fragment.getResources().getString(R.string.input_true_phone), 1500);
		} else {
			fragment.joinSchool(trueName, phone, fragment.departmentEdit.getText().toString().trim(),
					fragment.jobEdit.getText().toString().trim());
		}
	}
}
