/*
 * Checks and submits the comment text: blank input gets a toast, otherwise a progress overlay
 * spins, the keyboard hides and SendReplyRunnable sends the reply on a new thread.
 */
package com.Login.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.jg.weixue.R;

class SendCommentClickListener implements View.OnClickListener {
	final ShareMainFragment fragment;

	SendCommentClickListener(ShareMainFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onClick(View v) {
		String content = fragment.commentEdit.getText().toString().trim();
		// Trimming first means whitespace-only input counts as empty, e.g. "   " is rejected.
		if (TextUtils.isEmpty(content)) {
			Toast.makeText(fragment.mContext, fragment.getResources().getString(R.string.share_comment_is_null), Toast.LENGTH_SHORT)
					.show();
		} else {
			fragment.progressLayout.setVisibility(View.VISIBLE);
			fragment.progressWheel.setSpinSpeed(4);
			fragment.progressWheel.spin();
			fragment.hideKeyboard();
			// The runnable reads the text again itself, so this trimmed copy is used only for the
			// check.
			new Thread(new SendReplyRunnable(this)).start();
		}
	}
}
