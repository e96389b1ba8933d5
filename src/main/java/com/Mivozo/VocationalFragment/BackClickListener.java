/*
 * Click handler that sends each tap to the detail activity's onBackPressed, so it behaves like the
 * system back key.
 */
package com.Mivozo.VocationalFragment;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final VocationalDetailActivity activity;

    BackClickListener(VocationalDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
