/*
 * Drives a username and password login screen. onCreate hands off to MainTabActivity when a user
 * id is already stored; otherwise it builds the views and prefills both fields from the
 * "first_login" preferences. Tapping the login button runs attemptLogin, which checks that both
 * trimmed fields are non-empty, hides the keyboard and calls requestLogin to post them to the
 * AppLogin endpoint with a ThirdLoginCallback. onDestroy resets the static exitLoginFlag, stops
 * pending HTTP handlers and clears mHandler's messages. loginErrorRemind shows a dialog whose
 * retry and cancel views each get their own listener.
 */
package com.Login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.Login.activity.RegisterActivity;
import com.Login.entity.LoginType;
import com.Login.entity.UserInfoAuthorized;
import com.Login.entity.UserInfoThirdLogin;
import com.Personal.activity.PForgetPWActivity;
import com.DrariTia.HttpRequestSingleton;
import com.AlroRio.GetUserInfoForNew;
import com.Utils.UIUtils;
import com.Utils.view.EditTextWithDelete;
import com.WebAPI.PublicBasicHttpHelper;
import com.XUtils.DbUtils;
import com.XUtils.http.RequestParams;
import com.Mivozo.utils.SharedPreferencesUtils;
import com.jg.weixue.R;

import java.util.Map;

public class LoginActivity extends Activity implements
		android.view.View.OnClickListener {

	EditTextWithDelete nameEdit;
	EditTextWithDelete passwordEdit;
	private Button registerButton;
	private Button exitLoginButton;

	/**
	 * Static, so it is shared across instances: set to 0 when a login starts and back to -1 in
	 * onDestroy.
	 */
	static int exitLoginFlag = -1;
	boolean nameFocusState;
	boolean passwordFocusState;
	ImageView userNameIcon, passwordIcon, userHeadImage, passwordLineIcon;
	private Button forgetPasswordButton;

	UserInfoAuthorized authorizedUserInfo;
	UserInfoThirdLogin thirdLoginInfo;

	LoginType loginType;
	String error;
	DbUtils dbUtils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		// A non-empty stored user id means a session already exists, so the screen hands off to
		// MainTabActivity and finishes; the rest of onCreate still runs in this call, because
		// finish() does not return early.
		if (!TextUtils.isEmpty(GetUserInfoForNew.getUserId())) {
			startActivity(new Intent(this, MainTabActivity.class));
			finish();
		}

		loginType = new LoginType();
		dbUtils = MyApplication.getInstance().getDbUtils();
		// The handler is built here, before any request can be sent, because onDestroy calls
		// removeCallbacksAndMessages on it without a null check.
		initHandler();

		userHeadImage = (ImageView) findViewById(R.id.activity_login_user_head_img);
		userNameIcon = (ImageView) findViewById(R.id.line_user_img);
		passwordLineIcon = (ImageView) findViewById(R.id.line_psw_img);

		initViews();

	}

	private void initViews() {
		passwordIcon = (ImageView) findViewById(R.id.activity_login_psw_img);
		nameEdit = (EditTextWithDelete) findViewById(R.id.activity_login_name);
		nameEdit.setOnFocusChangeListener(new LoginUserFocusListener(this));
		nameEdit.addTextChangedListener(new NameTextWatcher(this));
		passwordEdit = (EditTextWithDelete) findViewById(R.id.activity_login_psw);
		passwordEdit
				.setOnFocusChangeListener(new LoginPasswordFocusListener(this));
		passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
		registerButton = (Button) findViewById(R.id.activity_login_register_btn);
		exitLoginButton = (Button) findViewById(R.id.fragment_personal_center_exit_login_btn);
		forgetPasswordButton = (Button) findViewById(R.id.activity_login_forget_psw_btn);

		exitLoginButton.setOnClickListener(this);
		forgetPasswordButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);

		// Both keys are read only when the stored map is non-empty; with no saved entry the fields
		// stay blank.
		Map<String, ?> userLoginInfo = SharedPreferencesUtils
				.getAllSharedPreferences(this, "first_login");
		if (userLoginInfo != null && !userLoginInfo.isEmpty()) {
			nameEdit.setText(userLoginInfo.get("username").toString());
			passwordEdit.setText(userLoginInfo.get("password").toString());
		}
	}

	@Override
	public void onBackPressed() {
		// Reports -1, the value of Activity.RESULT_OK, to the caller before the default back
		// handling finishes the activity.
		setResult(-1);
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// this button id serves as the login button on this screen
		case R.id.fragment_personal_center_exit_login_btn:
			exitLoginFlag = 0;
			attemptLogin();
			break;
		case R.id.activity_login_forget_psw_btn:
			startActivity(new Intent(this, PForgetPWActivity.class));
			break;
		case R.id.activity_login_register_btn:
			startActivity(new Intent(this, RegisterActivity.class));
			break;

		default:
			break;
		}
	}

	final void attemptLogin() {
		// Trimming makes input of only spaces count as empty, so a username of "  " fails the
		// first check and shows the first toast.
		String username = nameEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString().trim();
		if (TextUtils.isEmpty(username)) {
			UIUtils.showToast(this, "用户名不能为空", 1500);
		} else if (TextUtils.isEmpty(password)) {
			UIUtils.showToast(this, "密码不能为空", 1500);
		} else {
			UIUtils.hideSystemKeyBoard(this, passwordEdit);
			requestLogin(username, password);

		}

	}

	@Override
	protected void onDestroy() {
		exitLoginFlag = -1;
		// Closes the loading dialog opened by requestLogin, stops every pending HTTP handler held
		// by the shared singleton, and drops queued handler messages, all before the superclass
		// teardown.
		UIUtils.closeLoadingDianlog();
		HttpRequestSingleton.getInstance().stopAllHttpHandler();
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void requestLogin(String username, String password) {

		// The loading dialog cannot be cancelled by the user; onDestroy is the one shown place
		// that closes it.
		UIUtils.showLoadingDialog(this, "", "正在登录中，请稍候...", false);
		PublicBasicHttpHelper myHelper = PublicBasicHttpHelper.getHelper();
		RequestParams httpParams = new RequestParams();
		httpParams.addBodyParameter("username", username);
		httpParams.addBodyParameter("password", password);
		// The password goes to ThirdLoginCallback as well as into the POST body, so the callback
		// receives the same trimmed value that was sent.
		myHelper.requestPostHandler(
				"AppLogin",
				"https://api.example/api/PublicApi/AppLogin",
				httpParams,
				new ThirdLoginCallback(this, password));
	}

	Handler mHandler;

	private void initHandler() {
		mHandler = new LoginResultHandler(this);
	}

	/**
	 * Builds a new dialog on each call, using the given context for the dialog but this activity's
	 * resources for the retry label.
	 */
	public void loginErrorRemind(Context context, String remind) {

		final Dialog dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(R.layout.login_remind_layout);

		TextView retryText = (TextView) dialog
				.findViewById(R.id.login_remind_sure_txt);
		retryText.setText(getResources().getString(R.string.retry));
		TextView remindText = (TextView) dialog
				.findViewById(R.id.login_remind_content_txt);
		remindText.setText(remind);

		View cancleButton = dialog
				.findViewById(R.id.login_remind_cancel_txt);

		// Both listeners receive the dialog so they can act on it; the cancel view is looked up as
		// a plain View because only its click is used.
		cancleButton.setOnClickListener(new DismissDialogListener(this, dialog));
		retryText.setOnClickListener(new RetryLoginClickListener(this, dialog));
		dialog.show();
	}
}
