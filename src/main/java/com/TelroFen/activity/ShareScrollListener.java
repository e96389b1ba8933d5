/*
 * Starts load-more on the share list when scrolling stops at the bottom. onScroll stores the first
 * visible index and whether the last item is on screen, and onScrollStateChanged acts on those
 * values once the list goes idle.
 */
package com.TelroFen.activity;

import android.view.View;
import android.widget.AbsListView;

class ShareScrollListener implements AbsListView.OnScrollListener {
    final OSShareActivity shareActivity;
    private boolean atListEnd = false;
    private int firstVisibleItem = 0;

    ShareScrollListener(OSShareActivity activity) {
        shareActivity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // firstVisibleItem > 0 keeps a list that fits on one screen from loading more.
        // isRequesting is set before onLoadMore so repeated idle events start only one request.
        if (firstVisibleItem > 0 && atListEnd && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !shareActivity.isRequesting) {
            shareActivity.isRequesting = true;
            shareActivity.bottomLoadingLayout.setVisibility(View.VISIBLE);
            shareActivity.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
        // At the end when the visible window reaches the last item, e.g. first 8 + 4 visible == 12
        // total.
        atListEnd = firstVisibleItem + visibleItemCount == totalItemCount;
    }
}
