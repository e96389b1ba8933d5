/*
 * Closes the share detail activity when tapped.
 */
package com.Mivozo.MicroShare;

import android.view.View;

class ShareDetailFinishClickListener implements View.OnClickListener {

    final ShareDetailActivity activity;

    ShareDetailFinishClickListener(ShareDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();
    }
}
