/*
 * Click handler for one photo inside a share cell. It opens the photo pager from the cell's
 * context, with the whole list as JSON and the tapped position as "Index".
 */
package com.Mivozo.VocationalFragment;

import android.content.Intent;
import android.view.View;

import com.Utils.GsonUtils;
import com.Utils.imagePager.PhotoPager.PhotoPickAcitivity;

import java.util.List;

class ShareCellPhotoIndexClickListener implements View.OnClickListener {
    final int index;
    final List list;
    final MyVocationalShareCell cell;

    ShareCellPhotoIndexClickListener(MyVocationalShareCell cell, List list, int index) {
        this.cell = cell;
        this.list = list;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(cell.mContext, PhotoPickAcitivity.class);
        intent.putExtra("photos", GsonUtils.toJson(list));
        intent.putExtra("Index", index);
        cell.mContext.startActivity(intent);
    }
}
