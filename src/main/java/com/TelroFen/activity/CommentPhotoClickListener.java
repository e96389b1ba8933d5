/*
 * Handles taps on the photo grid of the share comment screen. While the adapter has room, the last
 * cell is the add-photo slot and opens the popup. Any other cell, or any cell once the grid is
 * full, refreshes photoModels and opens PhotoPreviewActivity at the tapped position. The preview
 * receives the photo list and an isShow flag.
 */
package com.TelroFen.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.CytaRa.activity.PhotoPreviewActivity;
import com.CytaRa.util.CommonUtils;

class CommentPhotoClickListener implements AdapterView.OnItemClickListener {
    final OSShareCommentActivity commentActivity;

    CommentPhotoClickListener(OSShareCommentActivity activity) {
        commentActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        if (!commentActivity.imageAdapter.isFull()) {
            // imagePaths shares the grid's indexing and its last entry stands for the add slot,
            // e.g. with three entries position 2 opens the popup and positions 0 and 1 open the
            // preview.
            if (position == OSShareCommentActivity.imagePaths.size() - 1) {
                commentActivity.showPopup();
            } else {
                // collectImagePaths has to run before the bundle is built so photoModels holds the
                // current selection when it is handed to the preview.
                commentActivity.collectImagePaths();
                Bundle bundle = new Bundle();
                bundle.putSerializable("photos", commentActivity.photoModels);
                bundle.putBoolean("isShow", true);
                CommonUtils.launchActivity(commentActivity, PhotoPreviewActivity.class, bundle, position);
            }
        } else {
            // When the adapter is full there is no add slot, so every position, the last included,
            // is a real photo.
            commentActivity.collectImagePaths();
            Bundle bundle = new Bundle();
            bundle.putSerializable("photos", commentActivity.photoModels);
            bundle.putBoolean("isShow", true);
            CommonUtils.launchActivity(commentActivity, PhotoPreviewActivity.class, bundle, position);
        }
    }
}
