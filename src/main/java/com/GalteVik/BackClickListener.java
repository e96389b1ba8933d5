/*
 * Click listener that closes the capture screen by handing every click to the activity's back
 * handling.
 */
package com.GalteVik;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final CaptureActivity activity;

    BackClickListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
