/*
 * Calls the activity's movePage with -1 on each click.
 */
package com.Obvadex;

import android.view.View;

class PreviousPageClickListener implements View.OnClickListener {
    final MuPDFActivity activity;

    PreviousPageClickListener(MuPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.movePage(-1);
    }
}
