/*
 * Shows the join form and performs the join. onCreateView inflates the form once and reuses it,
 * and JoinSchoolClickListener validates the input before calling joinSchool. joinSchool builds an
 * authorised user from the entered fields and the school data held by AlroRio, stores it with
 * login type 2 and updates the GetUserInfo singleton. It then resets PrivateBasicHttpHelper,
 * broadcasts to MainTabActivity, opens a new MainTabActivity and finishes the current one.
 */
package com.Login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.AlroRio.AlroRio;
import com.AlroRio.GetUserInfoForNew;
import com.Login.MainTabActivity;
import com.Login.MyApplication;
import com.Login.entity.LoginType;
import com.Login.entity.UserInfoAuthorized;
import com.Mivozo.utils.GetUserInfo;
import com.Utils.AppLog;
import com.WebAPI.PrivateBasicHttpHelper;
import com.XUtils.DbUtils;
import com.XUtils.exception.DbException;
import com.jg.weixue.R;

/**
 * 扫码加入学校：填写真实姓名、手机号、部门、职务，成为该学校的用户（登录类型 2）
 */
public class SchoolTrueNameFragment extends Fragment {

	private View view;
	EditText trueNameEdit, phoneEdit, departmentEdit, jobEdit;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is cached in the fragment and returned on every call after the first.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_school_true_name, container, false);
			trueNameEdit = (EditText) view.findViewById(R.id.school_true_name_edit);
			phoneEdit = (EditText) view.findViewById(R.id.school_phone_edit);
			departmentEdit = (EditText) view.findViewById(R.id.school_department_edit);
			jobEdit = (EditText) view.findViewById(R.id.school_job_edit);
			view.findViewById(R.id.school_join_btn).setOnClickListener(new JoinSchoolClickListener(this));
		} else {
			// A view can have only one parent, so the cached view is detached from its old
			// container before it is returned again.
			if (view.getParent() != null) {
				((ViewGroup) view.getParent()).removeView(view);
			}
		}
		return view;
	}

	/** 保存加入学校后的用户，问候后以新身份重新打开主界面 */
	final void joinSchool(String trueName, String phone, String departmentName, String jobName) {
		// The enterprise id, company name and eps name come from the authorised-user record that
		// AlroRio returns.
		UserInfoAuthorized school = new AlroRio().getUserInfoAuthorized();
		UserInfoAuthorized userInfo = GetUserInfoForNew.getThirdToUserInfo(trueName, phone, departmentName, jobName,
				school.getEnterpriseid(), school.getCompanyName(), school.getEpsName());
		DbUtils dbUtils = MyApplication.getInstance().getDbUtils();
		LoginType loginType = new LoginType();
		loginType.setType(2);
		// Replaces any earlier authorised user and login type; a database error is only logged,
		// and the join still continues.
		try {
			dbUtils.deleteAll(UserInfoAuthorized.class);
			dbUtils.deleteAll(LoginType.class);
			dbUtils.save(userInfo);
			dbUtils.save(loginType);
		} catch (DbException e) {
			AppLog.e("db", e.getMessage());
		}
		GetUserInfo info = GetUserInfo.getInstance(getActivity());
		info.setTrueName(trueName);
		info.setPhone(phone);
		info.setDepartmentName(departmentName);
		info.setEnterpriseid(userInfo.getEnterpriseid());
		info.setEpsName(userInfo.getEpsName());
		// Reset only after the new user details are set in GetUserInfo.
		PrivateBasicHttpHelper.reSetInstance();

		Intent it = new Intent("REPLACE_MAIN_TAB_FRAGMENT");
		// MainTabActivity registers a receiver for this action; the receiver is handed MsgTag 6.
		it.putExtra("MsgTag", 6);
		getActivity().sendBroadcast(it);
		// A fresh MainTabActivity is started and the hosting activity is finished, so every tab
		// fragment is created again in its onCreate.
		startActivity(new Intent(getActivity(), MainTabActivity.class));
		getActivity().finish();
	}
}
