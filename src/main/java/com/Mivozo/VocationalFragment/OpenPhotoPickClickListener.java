/*
 * Click handler that opens the photo pager screen with no extras, unlike the per-photo listeners,
 * which pass a JSON photo list and a start index.
 */
package com.Mivozo.VocationalFragment;

import android.content.Intent;
import android.view.View;

import com.Utils.imagePager.PhotoPager.PhotoPickAcitivity;

class OpenPhotoPickClickListener implements View.OnClickListener {
    final VocationalDetailActivity activity;

    OpenPhotoPickClickListener(VocationalDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 打开图片选择窗口
        Intent pickPhotoIntent = new Intent(activity, PhotoPickAcitivity.class);
        activity.startActivity(pickPhotoIntent);
    }
}
