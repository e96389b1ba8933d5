/*
 * Opens the photo preview screen on the info fragment's QR code image. The image is wrapped as a
 * one-item PhotoModel list whose original path is qrCodeUrl.
 */
package com.TelroFen.fragment;

import android.os.Bundle;
import android.view.View;

import com.CytaRa.activity.PhotoPreviewActivity;
import com.CytaRa.model.PhotoModel;
import com.CytaRa.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class PhotoPreviewClickListener implements View.OnClickListener {

	final JSInfoFragment infoFragment;

	PhotoPreviewClickListener(final JSInfoFragment infoFragment) {
		this.infoFragment = infoFragment;
	}

	@Override
	public void onClick(View view) {
		List<PhotoModel> list = new ArrayList<PhotoModel>();
		PhotoModel photoModel = new PhotoModel();
		photoModel.setOriginalPath(infoFragment.qrCodeUrl);
		list.add(photoModel);

		Bundle bundle = new Bundle();
		// The list is cast to Serializable to fit in the bundle. isShow false and share "share"
		// are extra flags for the preview screen, and 0 is the last launch argument.
		bundle.putSerializable("photos", (Serializable) list);
		bundle.putBoolean("isShow", false);
		bundle.putString("share", "share");
		CommonUtils.launchActivity(infoFragment.getActivity(),
				PhotoPreviewActivity.class, bundle, 0);

	}
}
