/*
 * Opens the photo pager for the cell's images. The list is serialized to JSON under "photos", and
 * "Index" holds the position fixed at construction, so the pager starts on the tapped photo rather
 * than the first one.
 */
package com.Mivozo.MicroShare;

import android.content.Intent;
import android.view.View;

import com.Utils.GsonUtils;
import com.Utils.imagePager.PhotoPager.PhotoPickAcitivity;

import java.util.List;

class ShareCellIndexPhotoClickListener implements View.OnClickListener {
    final ShareCell cell;
    final List list;
    final int index;

    ShareCellIndexPhotoClickListener(ShareCell cell, List list, int index) {
        this.cell = cell;
        this.list = list;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent(cell.mContext, PhotoPickAcitivity.class);
        it.putExtra("photos", GsonUtils.toJson(this.list));
        it.putExtra("Index", index);
        cell.mContext.startActivity(it);
    }
}
