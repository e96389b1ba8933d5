/*
 * Starts a background load of the next share page when the list asks for more, unless isLoading is
 * set.
 */
package com.Mivozo.activity;

import com.Mivozo.widget.xlistview.IXListViewLoadMore;

class ShareLoadMoreListener implements IXListViewLoadMore {
    final BookShareFragmentActivity activity;

    ShareLoadMoreListener(BookShareFragmentActivity bo) {
        activity = bo;
    }

    public void onLoadMore() {
        if (!activity.isLoading) {
            new ShareLoadMoreThread(this).start();
        }
    }
}
