/*
 * Turns login outcomes into UI: what 1 opens MainTabActivity and closes the login screen, and what
 * 0 shows loginActivity.error, which ThirdLoginCallback sets before sending 0.
 */
package com.Login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.Utils.UIUtils;

class LoginResultHandler extends Handler {
	final LoginActivity loginActivity;

	LoginResultHandler(LoginActivity activity) {
		loginActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Runs for every message, so the loading dialog closes on any outcome.
		UIUtils.closeLoadingDianlog();
		switch (msg.what) {
		case 1:
			loginActivity.startActivity(new Intent(loginActivity, MainTabActivity.class));
			loginActivity.finish();
			break;
		case 0:
			loginActivity.loginErrorRemind(loginActivity, loginActivity.error);
			break;
		}
		super.handleMessage(msg);
	}
}
