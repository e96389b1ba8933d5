/*
 * Opens the share-composing screen with product id "0" and a want_share label, started for a
 * result with request code 0 so the fragment's onActivityResult receives the outcome.
 */
package com.Login.fragment;

import android.content.Intent;
import android.view.View;

import com.TelroFen.activity.OSShareCommentActivity;
import com.jg.weixue.R;

class ShareCommentClickListener implements View.OnClickListener {
	final ShareMainFragment fragment;

	ShareCommentClickListener(ShareMainFragment fragment) {
		this.fragment=fragment;
	}
	@Override
	public void onClick(View v) {
		Intent intentComment = new Intent(fragment.mContext, OSShareCommentActivity.class);
		intentComment.putExtra("productId", "0");
		intentComment.putExtra("share", fragment.getResources().getString(R.string.want_share));
		fragment.startActivityForResult(intentComment, 0);
	}
}
