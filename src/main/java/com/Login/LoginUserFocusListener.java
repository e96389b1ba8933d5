/*
 * Mirrors the user-name field's focus onto its icon and clear button.
 */
package com.Login;

import android.view.View;

class LoginUserFocusListener implements View.OnFocusChangeListener {
	final LoginActivity loginActivity;

	LoginUserFocusListener(LoginActivity activity) {
		loginActivity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Read by NameTextWatcher to decide whether typing may toggle the clear icon; the icon
		// shows only while the field is focused and has text.
		loginActivity.nameFocusState = hasFocus;
		loginActivity.userNameIcon.setSelected(hasFocus);
		loginActivity.nameEdit.setClearIconVisible(hasFocus
				&& loginActivity.nameEdit.getText().length() > 0);
	}
}
