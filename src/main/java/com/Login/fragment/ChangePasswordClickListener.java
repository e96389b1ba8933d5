/*
 * Opens the password-change screen from the fragment's host activity, then closes the dialog this
 * listener was built with.
 */
package com.Login.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.Personal.activity.PAlterPassWordActivity;

class ChangePasswordClickListener implements View.OnClickListener{
	final Dialog dialog;
	final OSMainFragment fragment;

	ChangePasswordClickListener(OSMainFragment fragment, Dialog dialog) {
		this.fragment=fragment;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		// getActivity() is used for both the context and the start call, so the fragment must
		// still be attached when the click arrives.
		fragment.getActivity().startActivity(new Intent(fragment.getActivity(), PAlterPassWordActivity.class));
		dialog.dismiss();
	}
}
