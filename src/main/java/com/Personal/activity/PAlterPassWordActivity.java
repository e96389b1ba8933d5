/*
 * Change-password screen of the personal center. onClick sends cancel to finish, the
 * forgot-password row and help button to PForgetPWActivity, and the confirm button to
 * submitPasswordChange. submitPasswordChange checks the three fields in order and, only if all
 * pass, shows a loading dialog and starts AlterPassWordThread. The thread and AlterPassWordHandler
 * are each given this activity, whose package fields hold the captured passwords, alroRio, dbUtils
 * and mHandler.
 */
package com.Personal.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.Login.MyApplication;
import com.AlroRio.AlroRio;
import com.Utils.UIUtils;
import com.Utils.view.EditTextWithDelete;
import com.XUtils.DbUtils;
import com.Mivozo.service.UserInfoService;
import com.Mivozo.utils.StringUtil;
import com.jg.weixue.R;

/**
 * 个人中心修改密码界面
 */
@SuppressLint("HandlerLeak")
public class PAlterPassWordActivity extends Activity implements View.OnClickListener {
	/** 原密码 */
	private EditTextWithDelete oldPwdEdit;
	/** 新密码 */
	private EditTextWithDelete newPwdEdit;
	/** 确认密码 */
	private EditTextWithDelete confirmPwdEdit;
	/** 取消 */
	private ImageView cancelImage;

	/** 确定 */
	private Button sureButton;

	private Button helpButton;

	private RelativeLayout forgetPwdLayout;

	/**
	 * Trimmed input captured by submitPasswordChange each time confirm is tapped; earlier values
	 * are overwritten.
	 */
	String oldPassword;;

	String newPassword;
	String confirmPassword;
	String tempString;

	UserInfoService userInfoService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alter_psw);
		// alroRio and dbUtils are set before the views are wired, so they exist before any tap can
		// start the thread.
		alroRio = new AlroRio();
		dbUtils = MyApplication.getInstance().getDbUtils();

		initViews();
		initListeners();
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
		oldPwdEdit = (EditTextWithDelete) findViewById(R.id.update_pwd_tv1);
		newPwdEdit = (EditTextWithDelete) findViewById(R.id.update_pwd_tv2);
		confirmPwdEdit = (EditTextWithDelete) findViewById(R.id.update_pwd_tv3);
		cancelImage = (ImageView) findViewById(R.id.update_pwd_cancel);
		sureButton = (Button) findViewById(R.id.update_pwd_sure);
		helpButton = (Button) findViewById(R.id.update_pwd_help);

		forgetPwdLayout = (RelativeLayout) findViewById(R.id.update_pwd_rel);
	}

	/**
	 * 初始化各个控件监听器
	 */
	private void initListeners() {
		cancelImage.setOnClickListener(this);
		sureButton.setOnClickListener(this);
		helpButton.setOnClickListener(this);
		forgetPwdLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.update_pwd_cancel:// 取消
			finish();
			break;
		case R.id.update_pwd_rel:// 忘记密码
			// 进入忘记密码界面
			startActivity(new Intent(PAlterPassWordActivity.this, PForgetPWActivity.class));

			break;

		case R.id.update_pwd_sure:// 确定按钮
			submitPasswordChange();

			break;
		case R.id.update_pwd_help:// 帮助按钮
			startActivity(new Intent(PAlterPassWordActivity.this, PForgetPWActivity.class));
			break;

		default:
			break;

		}
	}

	//提交密码修改
	private void submitPasswordChange() {
		// Hides the soft keyboard before validating, so the toasts below are not hidden behind it.
		UIUtils.hideSystemKeyBoard(this, oldPwdEdit);
		// 提交密码修改
		oldPassword = oldPwdEdit.getText().toString().trim();

		newPassword = newPwdEdit.getText().toString().trim();
		confirmPassword = confirmPwdEdit.getText().toString().trim();

		//检查原密码是否为空
		if (StringUtil.isEmpty(oldPassword)) {
			UIUtils.showToast(PAlterPassWordActivity.this, "原密码不能为空", 500);
		}else if (StringUtil.isEmpty(newPassword)) {// 检查新密码是否为空
			UIUtils.showToast(PAlterPassWordActivity.this, "新密码不能为空", 500);
		} else if (newPassword.length() < 6 || newPassword.length() > 20) { // 新密码长度需要在6~20个字符之间
			UIUtils.showToast(PAlterPassWordActivity.this, "密码长度为6-20个字符", 500);
		} else if (oldPassword.equals(newPassword)) { // 检查原密码和新密码是否一致
			// Comparison is on the trimmed strings, so values that differ only in outer spaces
			// count as the same.
			UIUtils.showToast(PAlterPassWordActivity.this, "原密码和新密码一致,请输入不同的密码", 500);
		} else if (!newPassword.equals(confirmPassword)) { // 检查新密码两次输入是否一致
			UIUtils.showToast(PAlterPassWordActivity.this, "新密码两次输入不一致", 500);
		} else {
			// The loading dialog is not cancellable and stays up while the thread runs; onDestroy
			// closes it if the screen goes away first.
			UIUtils.showLoadingDialog(this, "", "修改中...", false);
			AlterPassWordThread alterPassWordThread = new AlterPassWordThread(this);
			alterPassWordThread.start();
		}
	}

	AlroRio alroRio;

	DbUtils dbUtils;

	/**
	 * Handler built with this activity at construction time, alongside the thread that is created
	 * on submit.
	 */
	Handler mHandler = new AlterPassWordHandler(this);

	@Override
	protected void onDestroy() {
		// Closing the loading dialog here keeps it from outliving the activity.
		UIUtils.closeLoadingDianlog();
		super.onDestroy();
	}
}
