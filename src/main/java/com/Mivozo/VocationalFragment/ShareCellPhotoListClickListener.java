/*
 * Click handler for a share cell's photo group as a whole. It opens the photo pager on the full
 * list serialized to JSON and always starts at index 0, whichever photo was tapped.
 */
package com.Mivozo.VocationalFragment;

import android.content.Intent;
import android.view.View;

import com.Utils.GsonUtils;
import com.Utils.imagePager.PhotoPager.PhotoPickAcitivity;

import java.util.List;

class ShareCellPhotoListClickListener implements View.OnClickListener {
    final List list;
    final MyVocationalShareCell cell;

    ShareCellPhotoListClickListener(MyVocationalShareCell cell, List list) {
        this.cell = cell;
        this.list = list;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(cell.mContext, PhotoPickAcitivity.class);
        intent.putExtra("photos", GsonUtils.toJson(list));
        intent.putExtra("Index", 0);
        cell.mContext.startActivity(intent);
    }
}
