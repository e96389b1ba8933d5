/*
 * Retries a load from the network-error view: it hides the error layout, shows the spinning
 * loader, resets the static page counter to 1 and asks the activity to refresh.
 */
package com.TelroFen.activity;

import android.view.View;

class InfoRefreshClickListener implements View.OnClickListener {
    final OSInfoActivity activity;

    InfoRefreshClickListener(OSInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mainNetErrorLayout.setVisibility(View.GONE);
        activity.loadingLayout.setVisibility(View.VISIBLE);
        activity.loadingWheel.spin();
        // Reset before refreshData so the next fetch starts from the first page.
        OSInfoActivity.page = 1;
        activity.refreshData();
    }
}
