/*
 * Click listener for one thumbnail in a multi-picture share: it opens PhotoPickAcitivity with the
 * whole picture list serialized to JSON under "photos" and the tapped thumbnail's position under
 * "Index", so the viewer starts at that picture.
 */
package com.Mivozo.MicroShare;

import android.content.Intent;
import android.view.View;

import com.Utils.GsonUtils;
import com.Utils.imagePager.PhotoPager.PhotoPickAcitivity;

import java.util.List;

class PhotoIndexClickListener implements View.OnClickListener {
	private final ShareDetailActivity shareDetailActivity;
	private final List photos;
	private final int index;

	PhotoIndexClickListener(ShareDetailActivity detailActivity, List list, int index_i) {
		this.shareDetailActivity = detailActivity;
		this.photos = list;
		this.index = index_i;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(shareDetailActivity, PhotoPickAcitivity.class);
		intent.putExtra("photos", GsonUtils.toJson(photos));
		intent.putExtra("Index", index);
		shareDetailActivity.startActivity(intent);
	}
}
