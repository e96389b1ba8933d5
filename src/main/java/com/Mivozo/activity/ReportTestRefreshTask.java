/*
 * Fetches the report page for pageIndex into new_result and sends message 1 to ReportTestHandler.
 */
package com.Mivozo.activity;

import com.AlroRio.GetUserInfoForNew;

/**
 * 获取更多考试报表的线程
 */
class ReportTestRefreshTask implements Runnable {

	final ReportTestActivity activity;

	ReportTestRefreshTask(ReportTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		long startTime = System.currentTimeMillis();
		activity.new_result = activity.bookCityService.getAllReportTest(
				GetUserInfoForNew.getUserId(), GetUserInfoForNew.getSId(),
				String.valueOf(activity.pageIndex), String.valueOf(activity.pageSize));
		if (activity.isRefreshing) {
			// On a pull-down, a 500 ms fetch is followed by a further full 2000 ms delay, so the
			// spinner shows for about 2.5 s; a fetch of 2 s or more sends at once. Load-more
			// always sends at once.
			if (System.currentTimeMillis() - startTime >= 2 * 1000) {
				activity.mHandler.sendEmptyMessage(1);
			} else {
				activity.mHandler.sendEmptyMessageDelayed(1, 2 * 1000);
			}
		} else {
			activity.mHandler.sendEmptyMessage(1);
		}

	}
}
