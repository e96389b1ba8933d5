/*
 * Starts the system camera for a new avatar photo. It closes the photo choice dialog, creates a
 * temporary image file and records the file's path. It then asks the camera to write the full
 * image there, under request code 1. Any failure along the way is logged and shown as a
 * cannot-open-camera toast.
 */
package com.Personal.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.Utils.ImageUtils;

import java.io.File;

class TakePhotoClickListener implements View.OnClickListener {
    final PersonalDataActivity personalDataActivity;

    TakePhotoClickListener(PersonalDataActivity activity) {
        personalDataActivity = activity;
    }

    @Override
    public void onClick(View view1) {
        personalDataActivity.photoDialog.dismiss();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = null;
        try {
            file = ImageUtils.getTempImagePathFile("BookTown/userMsg/img");
            // photoPath is set before launching so the saved image can be found after the camera
            // returns; UploadPictureThread reads this field.
            personalDataActivity.photoPath = file.getAbsolutePath();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            personalDataActivity.startActivityForResult(intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(personalDataActivity, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }
}
