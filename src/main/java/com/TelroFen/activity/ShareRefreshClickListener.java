/*
 * Retry button on the share screen's network error view. It hides the error layout, shows the
 * loading spinner, resets the static pageNum to 1 and calls refreshData.
 */
package com.TelroFen.activity;

import android.view.View;

class ShareRefreshClickListener implements View.OnClickListener {
    final OSShareActivity shareActivity;

    ShareRefreshClickListener(OSShareActivity activity) {
        shareActivity = activity;
    }

    @Override
    public void onClick(View v) {
        shareActivity.mainNetErrorLayout.setVisibility(View.GONE);
        shareActivity.loadingLayout.setVisibility(View.VISIBLE);
        shareActivity.loadingWheel.spin();
        OSShareActivity.pageNum = 1;
        shareActivity.refreshData();
    }
}
