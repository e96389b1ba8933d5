/*
 * Passes clicks on its view to the activity's goBack method.
 */
package com.Obvadex;

import android.view.View;

class BackButtonClickListener implements View.OnClickListener {
    final MuPDFActivity activity;

    BackButtonClickListener(MuPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
