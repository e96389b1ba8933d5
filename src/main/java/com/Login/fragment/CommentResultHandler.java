/*
 * Takes the reply-submission result from msg.obj, hides the progress overlay and stops the wheel,
 * then either tells the fragment the comment went through or reopens the comment box with a toast.
 */
package com.Login.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.jg.weixue.R;

class CommentResultHandler extends Handler {
	final ShareMainFragment fragment;

	CommentResultHandler(ShareMainFragment fragment) {
		this.fragment=fragment;
	}
	@Override
	public void handleMessage(Message msg) {
		String msgResponse = (String) msg.obj;
		fragment.progressLayout.setVisibility(View.GONE);
		fragment.progressWheel.stopSpinning();
		// Only the exact string "success" counts; null or any other response takes the error
		// branch.
		if ("success".equals(msgResponse)) {
			fragment.onCommentSubmitted();
		} else {
			fragment.commentLayout.setVisibility(View.VISIBLE);
			Toast.makeText(fragment.mContext, fragment.getResources().getString(R.string.not_support_face), Toast.LENGTH_SHORT).show();
		}
	}
}
