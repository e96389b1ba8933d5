/*
 * Updates MyShareActivity from the codes posted by MyShareRefreshTask (0 or 1) and
 * MyShareLoadMoreTask (2 or 3), after hiding the loading layout and ending the list's loading
 * state. Code 0 appends a page, 1 shows the no-more toast, 2 replaces the list and 3 shows the
 * latest toast.
 */
package com.Mivozo.MicroShare;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class MyShareActivityHandler extends Handler {
    final MyShareActivity activity;

    MyShareActivityHandler(MyShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.finishLoading();
        switch (msg.what) {
            case 0:
                activity.appendAdapter();
                break;
            case 1:
                activity.showNoMoreToast();
                break;
            case 2:
                activity.refreshAdapter();
                // 10 or more shares turn pull-to-load-more on; fewer leave it unchanged.
                if (activity.myShares.size() > 9) {
                    activity.listView.setPullLoadEnable(true);
                    activity.listView.setFooterDividersEnabled(true);
                }
                break;
            case 3:
                activity.showLatestToast();
                break;
        }
    }
}
