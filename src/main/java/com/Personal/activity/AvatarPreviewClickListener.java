/*
 * Opens a preview of the user's avatar when clicked: the entity's avatar URL is wrapped in a
 * one-item PhotoModel list and handed to PhotoPreviewActivity through a Bundle, along with the
 * isShow and share flags.
 */
package com.Personal.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.CytaRa.activity.PhotoPreviewActivity;
import com.CytaRa.model.PhotoModel;
import com.CytaRa.util.CommonUtils;
import com.Personal.entity.DPersonalDataEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 头像预览
 */
class AvatarPreviewClickListener implements View.OnClickListener {

	final PersonalDataActivity activity;

	final DPersonalDataEntity entity;

	AvatarPreviewClickListener(PersonalDataActivity activity, DPersonalDataEntity entity) {

		this.activity = activity;
		this.entity = entity;
	}

	@Override
	public void onClick(View arg0) {
		List<PhotoModel> photos = new ArrayList<>();
		PhotoModel model = new PhotoModel();
		String userUrl = entity.getUserUrl();
		model.setOriginalPath(TextUtils.isEmpty(userUrl) ? "drawable://2130837905" : userUrl);
		photos.add(model);
		Bundle bundle = new Bundle();
		// The cast compiles against List, and succeeds at runtime because the list is an
		// ArrayList, which implements Serializable.
		bundle.putSerializable("photos", (Serializable) photos);
		bundle.putBoolean("isShow", false);
		bundle.putString("share", "share");
		CommonUtils.launchActivity(activity, PhotoPreviewActivity.class, bundle, 0);
	}
}
