package com.Login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows or hides the password clear icon as the text changes.
 */
class PasswordTextWatcher implements TextWatcher {
	final LoginActivity loginActivity;

	PasswordTextWatcher(LoginActivity activity) {
		loginActivity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Acts only while passwordFocusState, set by LoginPasswordFocusListener, is true; clearing
		// the field to zero length hides the icon.
		if (loginActivity.passwordFocusState)
			loginActivity.passwordEdit.setClearIconVisible(s.length() > 0);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
