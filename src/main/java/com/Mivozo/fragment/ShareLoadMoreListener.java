/*
 * Starts a load-more fetch unless one is already running. lastIndex is set to 1 first, so a
 * pending refresh reply is dropped either way.
 */
package com.Mivozo.fragment;

import com.Mivozo.widget.xlistview.IXListViewLoadMore;

class ShareLoadMoreListener implements IXListViewLoadMore {
    final ShareFragment fragment;

    ShareLoadMoreListener(ShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        this.fragment.lastIndex = 1;
        if (!this.fragment.isLoading) {
            new ShareLoadMoreThread(this).start();
        }
    }
}
