/*
 * Opens the photo pager for the cell's images, with the list serialized to JSON under "photos" and
 * "Index" set to 0, so the pager always starts on the first photo.
 */
package com.Mivozo.MicroShare;

import android.content.Intent;
import android.view.View;

import com.Utils.GsonUtils;
import com.Utils.imagePager.PhotoPager.PhotoPickAcitivity;

import java.util.List;

class ShareCellPhotoClickListener implements View.OnClickListener {
    final ShareCell cell;
    final List list;
    ShareCellPhotoClickListener(ShareCell cell, List list){
        this.cell = cell;
        this.list = list;
    }
    @Override
    public void onClick(View v) {
        Intent it = new Intent(cell.mContext,
                PhotoPickAcitivity.class);
        it.putExtra("photos",
                GsonUtils.toJson(this.list));
        it.putExtra("Index", 0);
        cell.mContext.startActivity(it);
    }
}
