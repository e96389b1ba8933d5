/*
 * Keeps the password field's icons and clear button in step with its focus.
 */
package com.Login;

import android.view.View;

class LoginPasswordFocusListener implements View.OnFocusChangeListener {
	final LoginActivity loginActivity;

	LoginPasswordFocusListener(LoginActivity activity) {
		loginActivity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Recorded for PasswordTextWatcher, which toggles the clear icon only while this is true.
		loginActivity.passwordFocusState = hasFocus;
		loginActivity.passwordIcon.setSelected(hasFocus);
		loginActivity.passwordLineIcon.setSelected(hasFocus);
		// The clear icon shows only when the field is focused and non-empty, so leaving the field
		// hides it.
		loginActivity.passwordEdit.setClearIconVisible(hasFocus
				&& loginActivity.passwordEdit.getText().length() > 0);
	}
}
