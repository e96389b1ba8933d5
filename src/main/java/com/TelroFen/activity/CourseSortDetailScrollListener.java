/*
 * Starts loading the next course page when scrolling stops at the end of the list. onScroll
 * records the first visible index and whether the last item is on screen. onScrollStateChanged
 * acts on those two values once the list becomes idle.
 */
package com.TelroFen.activity;

import android.view.View;
import android.widget.AbsListView;

class CourseSortDetailScrollListener implements AbsListView.OnScrollListener {
    final OSCourseSortDetailActivity activity;
    private boolean lastItemVisible;
    private int firstVisibleItem;

    CourseSortDetailScrollListener(OSCourseSortDetailActivity activity) {
        this.activity = activity;
        lastItemVisible = false;
        firstVisibleItem = 0;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 判断是否滚动到底部  
        if (firstVisibleItem > 0 && this.lastItemVisible
                && scrollState == SCROLL_STATE_IDLE) {
            // isRequesting is set here and cleared by the handler or the failure callback, so an
            // idle event during a load is ignored.
            if (!activity.isRequesting) {
                activity.isRequesting = true;
                activity.bottomLoadingLayout.setVisibility(View.VISIBLE);
                activity.onLoadMore();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Requiring firstVisibleItem above zero means a list that fits on one screen, with item 0
        // still visible, never triggers a load.
        this.firstVisibleItem = firstVisibleItem;
        // True when the visible window reaches the last item, e.g. first index 5 plus 6 visible
        // rows equals a total of 11.
        this.lastItemVisible = (firstVisibleItem + visibleItemCount == totalItemCount);
    }

}
