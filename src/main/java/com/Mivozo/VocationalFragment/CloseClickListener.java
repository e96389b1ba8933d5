/*
 * Click handler that ends the detail activity with finish, rather than going through onBackPressed
 * as BackClickListener does.
 */
package com.Mivozo.VocationalFragment;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final VocationalDetailActivity activity;

    CloseClickListener(VocationalDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
