/*
 * Opens the user's own-share screen, passing a title from the my_share string resource and a "tag"
 * extra of "0".
 */
package com.Login.fragment;

import android.content.Intent;
import android.view.View;

import com.Mivozo.MicroShare.MicroShareMyShareActivity;
import com.jg.weixue.R;

class MyShareClickListener implements View.OnClickListener {
	final ShareMainFragment fragment;

	MyShareClickListener(ShareMainFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onClick(View view) {
		Intent intentMyShare = new Intent(fragment.mContext,
				MicroShareMyShareActivity.class);
		intentMyShare.putExtra("titleName",
				fragment.getResources().getString(R.string.my_share));
		intentMyShare.putExtra("tag", "0");
		// Started through the fragment's context rather than startActivityForResult, so no result
		// comes back to the fragment.
		fragment.mContext.startActivity(intentMyShare);
	}
}
