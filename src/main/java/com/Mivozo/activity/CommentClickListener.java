/*
 * Opens the reply input when the comment button is tapped, or, when there is no user id, shows a
 * toast and starts the login screen.
 */
package com.Mivozo.activity;

import android.content.Intent;
import android.view.View;

import com.Login.LoginActivity;
import com.Utils.UIUtils;
import com.Mivozo.utils.StringUtil;

class CommentClickListener implements View.OnClickListener {

	final SharedDetailActivity activity;
	CommentClickListener(SharedDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// An empty userId is treated as not logged in, and the input panel stays hidden.
		if (StringUtil.isEmpty(activity.userId)) {
			UIUtils.showToast(activity, "您尚未登录，不能进行评论", 500);
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
		} else {
			activity.replyLayout.setVisibility(View.VISIBLE);
			activity.hideView.setVisibility(View.VISIBLE);

			// Focus is enabled and requested before the keyboard call so that it acts on
			// replyEdit, and isCommentInputShown records that the panel is open.
			activity.replyEdit.setFocusable(true);
			activity.replyEdit.setFocusableInTouchMode(true);
			activity.replyEdit.requestFocus();
			UIUtils.showOrHideSystemKeyBoard(activity);
			activity.isCommentInputShown = true;
		}
	}
}
