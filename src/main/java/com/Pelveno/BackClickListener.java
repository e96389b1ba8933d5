/*
 * Forwards a tap on the viewer's back icon to PDFViewActivity.onBackPressed, so it follows the
 * same about-file handling.
 */
package com.Pelveno;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final PDFViewActivity activity;

    BackClickListener(PDFViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
