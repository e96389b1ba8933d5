package com.Login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows or hides the user-name clear icon as the text changes.
 */
class NameTextWatcher implements TextWatcher {
	final LoginActivity loginActivity;

	NameTextWatcher(LoginActivity activity) {
		loginActivity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Ignored while the field lacks focus (nameFocusState, set by LoginUserFocusListener); the
		// other two callbacks are empty because only the new length matters.
		if (loginActivity.nameFocusState)
			loginActivity.nameEdit.setClearIconVisible(s.length() > 0);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
