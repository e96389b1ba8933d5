package com.Mivozo.fragment;

import com.Mivozo.widget.xlistview.IXListViewRefreshListener;

class ShareRefreshListener implements IXListViewRefreshListener {
    /**
     * Fragment whose lastIndex a refresh resets.
     */
    final ShareFragment fragment;

    ShareRefreshListener(ShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Resetting lastIndex to 0 before the thread starts makes the refresh begin from the
        // start.
        this.fragment.lastIndex = 0;
        new ShareRefreshThread(this).start();
    }
}
