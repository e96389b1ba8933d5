/*
 * Click handler for one photo in the detail view. It serializes the whole photo list to JSON and
 * opens the photo pager at the tapped position.
 */
package com.Mivozo.VocationalFragment;

import android.content.Intent;
import android.view.View;

import com.Utils.GsonUtils;
import com.Utils.imagePager.PhotoPager.PhotoPickAcitivity;

import java.util.List;

class DetailPhotoClickListener implements View.OnClickListener {
    /**
     * Position of the tapped photo within list, sent as the "Index" extra so the pager opens on
     * that photo.
     */
    final int index;
    final List list;
    final VocationalDetailActivity activity;

    DetailPhotoClickListener(VocationalDetailActivity activity, List list, int index) {
        this.activity = activity;
        this.list = list;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PhotoPickAcitivity.class);
        intent.putExtra("photos", GsonUtils.toJson(list));
        intent.putExtra("Index", index);
        activity.startActivity(intent);
    }
}
