/*
 * Click listener for the single-picture case: it opens PhotoPickAcitivity with the picture list
 * passed as JSON under "photos" and a start position under "Index".
 */
package com.Mivozo.MicroShare;

import android.content.Intent;
import android.view.View;

import com.Utils.GsonUtils;
import com.Utils.imagePager.PhotoPager.PhotoPickAcitivity;

import java.util.List;

class PhotoOpenClickListener implements View.OnClickListener 
{
	private final ShareDetailActivity shareDetailActivity;
	private final List photos;
	PhotoOpenClickListener(ShareDetailActivity activity,List photoList)
	{
		shareDetailActivity = activity;
		photos = photoList;
	}
	@Override
	public void onClick(View v) 
	{
		Intent intent = new Intent(shareDetailActivity, PhotoPickAcitivity.class);
        intent.putExtra("photos", GsonUtils.toJson(photos));
        // Position 0 is the only picture when this listener comes from the single-image branch of
        // showPictures.
        intent.putExtra("Index", 0);
        shareDetailActivity.startActivity(intent);
	}
}
