/*
 * Runs the password-recovery screen: a user name and a phone number are read from two fields,
 * checked locally, and posted to the AppForgetPassword endpoint. A tap on the next button goes
 * through onClick to submitForm. That method rejects empty input or a phone entry that isn't 11
 * characters, shows a loading dialog, hides the keyboard and calls send. send hands the reply to a
 * ForgetPWCallBack that holds this activity. onDestroy closes the loading dialog and stops every
 * handler kept by the shared HttpRequestSingleton.
 */
package com.Personal.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.DrariTia.HttpRequestSingleton;
import com.Utils.KeyboardHelper;
import com.Utils.UIUtils;
import com.WebAPI.PublicBasicHttpHelper;
import com.XUtils.http.RequestParams;
import com.jg.weixue.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lint's handler-leak warning is suppressed for the whole class; the Handler kept in mHandler is a
 * ForgetPWHandler built in initHandler.
 */
@SuppressLint("HandlerLeak")
public class PForgetPWActivity extends Activity implements
		View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_psw);
		initViews();
		initHandler();
	}

	private TextView usernameText, phoneText;
	private Button nextButton;
	private ImageView backImage;

	private void initViews() {
		// The view with id activity_forget_yzmnum supplies the user name that submitForm reads.
		usernameText = (TextView) this
				.findViewById(R.id.activity_forget_yzmnum);
		phoneText = (TextView) this.findViewById(R.id.activity_forget_phonenum);
		backImage = (ImageView) this.findViewById(R.id.back);
		nextButton = (Button) this.findViewById(R.id.activity_forgetnext);
		nextButton.setOnClickListener(this);
		backImage.setOnClickListener(this);
	}

	/**
	 * Compiles the pattern on every call and uses matches(), so the whole string must fit; for
	 * example "13812345678" passes, being "13" followed by nine digits.
	 */
	public boolean isMobileNO(String mobiles) {
		Pattern p = Pattern
				.compile("^((13[0-9])|(15[^4,\\D])|(18[^4]))\\d{8}$");
		Matcher m = p.matcher(mobiles);
		return m.matches();
	}

	String defaultText = "";

	/**
	 * 校验用户名和手机号码，通过后发送找回密码请求
	 */
	private void submitForm() {
		String strAccount = usernameText.getText().toString().trim();
		// Despite its name, strPassword holds the trimmed phone number, which is sent as
		// "userphone".
		String strPassword = phoneText.getText().toString().trim();
		if (TextUtils.isEmpty(strAccount)) {
			UIUtils.showToast(PForgetPWActivity.this, "请输入您的用户名", 1500);
			return;
		} else if (TextUtils.isEmpty(strPassword)) {
			UIUtils.showToast(PForgetPWActivity.this, "请输入您的手机号码", 1500);
			return;
		} else if (strPassword.length() != 11) {
			UIUtils.showToast(PForgetPWActivity.this, "请输入正确的手机号码", 1500);
			return;
		}
		// The loading dialog opens before the request is sent; onDestroy closes it if the screen
		// is left first.
		UIUtils.showLoadingDialog(PForgetPWActivity.this, "", "正在发送...",
				false);
		new KeyboardHelper(this).hiddenKeyboard(usernameText);
		new KeyboardHelper(this).hiddenKeyboard(phoneText);
		send(strAccount, strPassword);
	}

	/**
	 * 发送找回密码请求
	 * 
	 * @param loginName 用户名
	 * @param pwd 手机号码
	 */
	public void send(String loginName, String pwd) {
		PublicBasicHttpHelper mHttpTool = PublicBasicHttpHelper.getHelper();
		RequestParams params = new RequestParams();
		// truename is always sent as an empty string; only username and userphone carry input.
		params.addBodyParameter("truename", "");
		params.addBodyParameter("username", loginName);
		params.addBodyParameter("userphone", pwd);
		// "AppForgetPassword" is the tag the helper files the request under, and the callback gets
		// this activity so it can act on the screen.
		mHttpTool
				.requestPostHandler("AppForgetPassword",
						"http://www.course-api.example/api/PublicApi/AppForgetPassword", params,
						new ForgetPWCallBack(PForgetPWActivity.this));
	}

	Handler mHandler;

	/**
	 * 获取handle对象，得到主线程的looper对象
	 */
	private void initHandler() {
		mHandler = new ForgetPWHandler(this);
	}

	@Override
	protected void onDestroy() {
		UIUtils.closeLoadingDianlog();
		// Stops every pending handler on the singleton, not only this screen's request, before the
		// activity is torn down.
		HttpRequestSingleton.getInstance().stopAllHttpHandler();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Clicks from views other than the back image and the next button fall through the switch
		// and are ignored.
		switch (v.getId()) {
		case R.id.back:
			PForgetPWActivity.this.onBackPressed();
			break;
		case R.id.activity_forgetnext:
			submitForm();
			break;
		}
	}
}
