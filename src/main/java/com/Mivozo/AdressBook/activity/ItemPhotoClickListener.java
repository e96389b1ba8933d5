/*
 * Avatar click handler for ItemDetialActivity. It loads the contact's large avatar URL into the
 * large image view, or uses the default icon when that URL is empty, and in both cases makes the
 * view visible.
 */
package com.Mivozo.AdressBook.activity;

import android.text.TextUtils;
import android.view.View;

import com.jg.weixue.R;

class ItemPhotoClickListener implements View.OnClickListener {

	final ItemDetialActivity detailActivity;

	ItemPhotoClickListener(ItemDetialActivity itemDetialActivity) {
		this.detailActivity = itemDetialActivity;
    }

	@Override
	public void onClick(View v) {

			// userInfo is not null-checked here because onCreate returns before attaching this
			// listener when it is null.
			if (!TextUtils.isEmpty(detailActivity.userInfo.getBigUserUrl())){
				detailActivity.imageLoader.displayImage(detailActivity.userInfo.getBigUserUrl(),
						detailActivity.bigUserImageView);
			}else {
				detailActivity. bigUserImageView.setImageResource(R.drawable.default_icon);
			}
	             detailActivity.bigUserImageView.setVisibility(View.VISIBLE);
	}
}
