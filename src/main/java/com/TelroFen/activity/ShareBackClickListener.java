/*
 * Back button handler for the share screen; it does the same thing as the system back key by
 * calling onBackPressed.
 */
package com.TelroFen.activity;

import android.view.View;

class ShareBackClickListener implements View.OnClickListener {
    final OSShareActivity shareActivity;

    ShareBackClickListener(OSShareActivity activity) {
        shareActivity = activity;
    }

    @Override
    public void onClick(View v) {
        shareActivity.onBackPressed();
    }
}
