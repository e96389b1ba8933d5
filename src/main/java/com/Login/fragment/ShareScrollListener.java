/*
 * Drives paging for the share list. onScroll records the first visible row and whether the last
 * row is on screen, and onScrollStateChanged starts one load-more when scrolling comes to rest at
 * the end.
 */
package com.Login.fragment;

import android.view.View;
import android.widget.AbsListView;

class ShareScrollListener implements AbsListView.OnScrollListener {
	private boolean atListEnd;
	private int firstVisibleItem;
	final ShareMainFragment shareFragment;
	
	ShareScrollListener(ShareMainFragment shareMain){
		shareFragment = shareMain;
		atListEnd = false;
		firstVisibleItem = 0;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Requiring a first visible row above 0 stops a list that fits on one screen from paging
		// just because its end is visible.
		if(firstVisibleItem > 0){
			if(atListEnd 
					&& scrollState ==  AbsListView.OnScrollListener.SCROLL_STATE_IDLE
					&& !shareFragment.isLoadingMore){
				// The flag is set before the load starts, so a second idle event cannot start a
				// duplicate.
				shareFragment.isLoadingMore = true;
				shareFragment.bottomLoadingLayout.setVisibility(View.VISIBLE);
				shareFragment.onLoadMore();
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
		// Example: 30 items, first visible 24, 6 visible gives 24 + 6 = 30, so the end is reached.
		atListEnd = totalItemCount == (firstVisibleItem + visibleItemCount);
	}
}
