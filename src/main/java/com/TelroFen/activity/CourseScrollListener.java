/*
 * Starts load-more on the course list when scrolling stops at the bottom. onScroll stores the
 * first visible index and whether the last item is on screen, and onScrollStateChanged acts on
 * those values once the list goes idle.
 */
package com.TelroFen.activity;

import android.view.View;
import android.widget.AbsListView;

class CourseScrollListener implements AbsListView.OnScrollListener {
    final OSCourseActivity courseActivity;
    private boolean atListEnd = false;
    private int firstVisibleItem = 0;

    CourseScrollListener(OSCourseActivity activity) {
        courseActivity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // firstVisibleItem > 0 keeps a list that fits on one screen from loading more.
        // isRequesting is set before onLoadMore so repeated idle events start only one request;
        // the failure callback clears it again.
        if (firstVisibleItem > 0 && atListEnd && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !courseActivity.isRequesting) {
            courseActivity.isRequesting = true;
            courseActivity.bottomLoadingLayout.setVisibility(View.VISIBLE);
            courseActivity.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
        // At the end when the visible window reaches the last item, e.g. first 10 + 5 visible ==
        // 15 total.
        atListEnd = firstVisibleItem + visibleItemCount == totalItemCount;
    }
}
