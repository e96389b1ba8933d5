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
        activity.loadingView.setVisibility(View.GONE);
        activity.stopRefreshing();
        switch (msg.what) {
            case 0:
                activity.onRefreshSucceeded();
                break;
            case 1:
                activity.onRefreshFailed();
                break;
            case 2:
                activity.onLoadMoreSucceeded();
                if (activity.myShares.size() > 9) {
                    activity.shareListView.setPullLoadEnable(true);
                    activity.shareListView.setFooterDividersEnabled(true);
                }
                break;
            case 3:
                activity.onLoadMoreFailed();
                break;
        }
    }
}
