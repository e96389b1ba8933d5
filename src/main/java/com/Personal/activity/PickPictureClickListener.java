/*
 * Closes the activity's photo dialog and opens the system picker for images in external media
 * storage; the chosen picture comes back to the activity's onActivityResult with request code 0.
 */
package com.Personal.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class PickPictureClickListener implements View.OnClickListener {
    final PersonalDataActivity personalDataActivity;

    PickPictureClickListener(PersonalDataActivity activity) {
        personalDataActivity = activity;
    }

    @Override
    public void onClick(View view1) {
        personalDataActivity.photoDialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        personalDataActivity.startActivityForResult(intent, 0);
    }
}
