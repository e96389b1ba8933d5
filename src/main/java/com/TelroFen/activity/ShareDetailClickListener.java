/*
 * Click handler on the share detail screen whose only effect is to hide the soft keyboard.
 */
package com.TelroFen.activity;

import android.view.View;

class ShareDetailClickListener implements View.OnClickListener {
    final OSShareDetailActivity detailActivity;

    ShareDetailClickListener(OSShareDetailActivity activity) {
        detailActivity = activity;
    }

    @Override
    public void onClick(View v) {
        detailActivity.hideKeyboard();
    }
}
