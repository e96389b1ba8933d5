/*
 * Routes clicks on share rows by view type: a LinearLayout opens the inline comment box for that
 * share, and a TextView opens the share detail screen for a result. Both read the row position
 * from the view's tag and index fragment.shares with it.
 */
package com.Login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.TelroFen.activity.OSShareDetailActivity;
import com.jg.weixue.model.Share;

class ShareItemClickListener implements View.OnClickListener {
	final ShareMainFragment fragment;

	ShareItemClickListener(ShareMainFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onClick(View v) {
		if (v instanceof LinearLayout) {
			String tag = String.valueOf(v.getTag());
			if (!TextUtils.isEmpty(tag)) {
				fragment.selectedPosition = Integer.parseInt(tag);
				String shareId = fragment.shares.get(fragment.selectedPosition).getId();
				// Selection is moved to the position plus 2, e.g. tag "3" selects row 5.
				fragment.listView.setSelection(fragment.selectedPosition + 2);
				fragment.commentLayout.setVisibility(View.VISIBLE);
				// The share id is kept in the edit field's tag, where SendReplyRunnable later
				// reads it as the reply target.
				fragment.commentEdit.setTag(shareId);
				fragment.commentEdit.requestFocus();

				// Showing the keyboard is posted 300 ms later on a new Handler for the current
				// thread, after focus has been requested.
				new Handler().postDelayed(new ShowKeyboardRunnable(this), 300);
			}
		} else if (v instanceof TextView) {
			String tag = String.valueOf(v.getTag());
			if (!TextUtils.isEmpty(tag)) {
				fragment.selectedPosition = Integer.parseInt(tag);
				Share model = fragment.shares.get(fragment.selectedPosition);
				Intent intent = new Intent(fragment.mContext, OSShareDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("Share", model);
				intent.putExtras(bundle);
				intent.putExtra("tag", "0");
				// The detail screen's result returns to the fragment under commentRequestCode.
				fragment.startActivityForResult(intent, fragment.commentRequestCode);
			}
		}
	}
}
