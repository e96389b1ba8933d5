/*
 * Runs on a background thread to load the first report page for pageIndex and pageSize into
 * result, then sends message 0 so ReportTestHandler shows it or the failure panel.
 */
package com.Mivozo.activity;

import com.AlroRio.GetUserInfoForNew;

/**
 * 获取考试报表线程
 */
class ReportTestFetchTask implements Runnable {

	final ReportTestActivity activity;

	ReportTestFetchTask(ReportTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.result = activity.bookCityService.getAllReportTest(
				GetUserInfoForNew.getUserId(), GetUserInfoForNew.getSId(),
				String.valueOf(activity.pageIndex), String.valueOf(activity.pageSize));
		activity.mHandler.sendEmptyMessage(0);

	}
}
