/*
 * Click listener that hides ItemDetialActivity's large avatar image. onCreate attaches it to that
 * same image, so tapping the enlarged photo dismisses it.
 */
package com.Mivozo.AdressBook.activity;

import android.view.View;

class HideItemPhotoListener implements View.OnClickListener {

	final ItemDetialActivity detailActivity;

	HideItemPhotoListener(ItemDetialActivity itemDetialActivity) {
		this.detailActivity = itemDetialActivity;
	}

	@Override
	public void onClick(View v) {
		detailActivity.bigUserImageView.setVisibility(View.GONE);
	
	}
}
