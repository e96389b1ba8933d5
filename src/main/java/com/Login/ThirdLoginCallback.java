/*
 * Handles the login HTTP answer. The body is Base64 text decoded as UTF-8, and a JSON array is
 * reduced to its first object. A valid user is stored as the only UserInfoThirdLogin and LoginType
 * rows, copied into GetUserInfo and saved with the password in the first_login preferences, and
 * then message 1 is sent. Any rejection or failure sets loginActivity.error and sends 0.
 */
package com.Login;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.Login.entity.LoginType;
import com.Login.entity.UserInfoThirdLogin;
import com.Mivozo.utils.GetUserInfo;
import com.Utils.AppLog;
import com.Utils.Base64;
import com.Utils.GsonUtils;
import com.XUtils.exception.DbException;
import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;
import com.jg.weixue.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * AppLogin 的回调：保存登录用户（登录类型 1）后通知 LoginResultHandler
 */
class ThirdLoginCallback extends RequestCallBack {
	final LoginActivity loginActivity;
	final String password;

	ThirdLoginCallback(LoginActivity activity, String password) {
		loginActivity = activity;
		this.password = password;
	}

	@Override
	public void onSuccess(ResponseInfo responseInfo) {
		try {
			byte[] decode = Base64.decode(responseInfo.result.toString());
			String decodeData = new String(decode, "utf-8").trim();
			AppLog.e("onSuccess", decodeData);
			if (decodeData.startsWith("[")) {
				JSONArray users = new JSONArray(decodeData);
				// An empty array becomes "{}", which yields no user id, so the check below fails
				// with the generic message.
				decodeData = users.length() > 0 ? users.getJSONObject(0).toString() : "{}";
			}
			UserInfoThirdLogin user = (UserInfoThirdLogin) GsonUtils.getFromGson(decodeData,
					UserInfoThirdLogin.class);
			// Rejected when parsing gives nothing, when the server sent an error or when there is
			// no user id. The server's error text is shown if present; otherwise a generic failure
			// message is used.
			if (user == null || !TextUtils.isEmpty(user.getError())
					|| TextUtils.isEmpty(user.getUserId())) {
				loginActivity.error = user == null || TextUtils.isEmpty(user.getError())
						? "登录失败" : user.getError();
				loginActivity.mHandler.sendEmptyMessage(0);
				return;
			}
			user.setPwd(password);
			loginActivity.thirdLoginInfo = user;
			loginActivity.loginType.setType(1);
			// Both tables are cleared before saving, so only the latest login's rows remain.
			loginActivity.dbUtils.deleteAll(UserInfoThirdLogin.class);
			loginActivity.dbUtils.deleteAll(LoginType.class);
			loginActivity.dbUtils.save(user);
			loginActivity.dbUtils.save(loginActivity.loginType);

			// The same JSON is parsed a second time, into UserInfo, for the GetUserInfo singleton.
			UserInfo userInfo = (UserInfo) GsonUtils.getFromGson(decodeData, UserInfo.class);
			userInfo.setPassword(password);
			GetUserInfo.getInstance(loginActivity).setUserInfo(userInfo);
			// The password passed to the constructor, not the field text, is stored next to the
			// trimmed user name; commit writes synchronously.
			SharedPreferences.Editor editor = loginActivity.getSharedPreferences("first_login", 0).edit();
			editor.putString("username", loginActivity.nameEdit.getText().toString().trim());
			editor.putString("password", password);
			editor.commit();
			loginActivity.mHandler.sendEmptyMessage(1);
		} catch (UnsupportedEncodingException e) {
			// Every caught error is routed to onFailure, which overwrites error with the network
			// message, so decode, JSON and database failures all appear as a connection problem.
			onFailure(null, e.getMessage());
		} catch (JSONException e) {
			onFailure(null, e.getMessage());
		} catch (DbException e) {
			AppLog.e("db", e.getMessage());
			onFailure(null, e.getMessage());
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		loginActivity.error = "无法连接服务器,请检查网络环境";
		loginActivity.mHandler.sendEmptyMessage(0);
	}
}
