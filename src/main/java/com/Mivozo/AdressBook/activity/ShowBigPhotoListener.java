/*
 * Shows AddressBookDetailActivity's large avatar. With a non-empty big avatar URL it loads the
 * image through the activity's ImageLoader and display options; otherwise it sets the default
 * icon. In both cases it then makes the view visible.
 */
package com.Mivozo.AdressBook.activity;

import android.text.TextUtils;
import android.view.View;

import com.jg.weixue.R;

class ShowBigPhotoListener implements View.OnClickListener {

	final AddressBookDetailActivity detailActivity;

	ShowBigPhotoListener(AddressBookDetailActivity activity) {
		this.detailActivity = activity;
    }

	@Override
	public void onClick(View v) {

		// Does nothing while userInfo is null, either before the fetch has stored a result or when
		// the fetch returned none.
		if (detailActivity.userInfo != null) {
			if (!TextUtils.isEmpty(detailActivity.userInfo.getBigUserUrl())){
				detailActivity.imageLoader.displayImage(detailActivity.userInfo.getBigUserUrl(),
						detailActivity.bigUserImageView , detailActivity.displayOptions);
			}else {
				detailActivity. bigUserImageView.setImageResource(R.drawable.default_icon);
			}
	             detailActivity.bigUserImageView.setVisibility(View.VISIBLE);
		}
	}
}
