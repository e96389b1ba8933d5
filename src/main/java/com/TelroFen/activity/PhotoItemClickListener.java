/*
 * Handles taps in the comment photo grid. When the adapter is not full, the last cell acts as the
 * add button and opens the photo picker popup. Every other cell, and every cell once the adapter
 * is full, opens PhotoPreviewActivity at the tapped position.
 */
package com.TelroFen.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.CytaRa.activity.PhotoPreviewActivity;
import com.CytaRa.util.CommonUtils;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {
    final OSCourseSendCommentActivity commentActivity;

    PhotoItemClickListener(OSCourseSendCommentActivity activity) {
        this.commentActivity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A full grid has no add cell, so every position is a photo.
        if (this.commentActivity.imageAdapter.isFull()) {
            // Rebuilds photoModels from the current images before they are put into the Bundle, so
            // the preview sees the latest set.
            this.commentActivity.collectPhotoModels();
            Bundle bundle = new Bundle();
            bundle.putSerializable("photos", this.commentActivity.photoModels);
            bundle.putBoolean("isShow", true);
            CommonUtils.launchActivity(this.commentActivity, PhotoPreviewActivity.class, bundle, position);
        } else if (position == OSCourseSendCommentActivity.imagePaths.size() - 1) {
            this.commentActivity.showPopupWindow();
        } else {
            this.commentActivity.collectPhotoModels();
            Bundle bundle = new Bundle();
            bundle.putSerializable("photos", this.commentActivity.photoModels);
            bundle.putBoolean("isShow", true);
            CommonUtils.launchActivity(this.commentActivity, PhotoPreviewActivity.class, bundle, position);
        }
    }
}
