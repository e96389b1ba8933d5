/*
 * Turns pull gestures into report fetches. Pull-down resets pageIndex to 0 and sets isRefreshing;
 * pull-up advances pageIndex and clears isRefreshing; both then call getReportTest.
 */
package com.Mivozo.activity;

import android.text.format.DateUtils;

import com.Utils.pulltofresh.PullToRefreshBase;

/**
 * 考试情况报表刷新和加载更多监听器
 */
class ReportTestRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	final ReportTestActivity activity;

	ReportTestRefreshListener(ReportTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// These fields are set before the fetch because the task and the handler read them to pick
		// the page and to choose between replacing and appending.
		activity.pageIndex = 0;
		activity.isRefreshing = true;

		String label = DateUtils.formatDateTime(activity,
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy()
				.setLastUpdatedLabel(label);
		activity.getReportTest();

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.pageIndex++;
		activity.isRefreshing = false;
		activity.getReportTest();
	}
}
