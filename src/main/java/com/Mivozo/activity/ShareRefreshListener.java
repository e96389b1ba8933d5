/*
 * Pull-to-refresh hook that starts a new refresh thread on each call. Unlike load more, it does
 * not check isLoading.
 */
package com.Mivozo.activity;

import com.Mivozo.widget.xlistview.IXListViewRefreshListener;

class ShareRefreshListener implements IXListViewRefreshListener {
    final BookShareFragmentActivity activity;

    ShareRefreshListener(BookShareFragmentActivity bo) {
        activity = bo;
    }

    public void onRefresh() {
        new ShareRefreshThread(this).start();
    }
}
