/*
 * Applies report fetch results on the handler's thread. Message 0 follows the first load in
 * result. Message 1 follows a pull-down refresh or a pull-up in new_result; it replaces or extends
 * result and sets the pull mode from how full the page was.
 */
package com.Mivozo.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.Utils.UIUtils;
import com.Utils.pulltofresh.PullToRefreshBase;
import com.jg.weixue.R;

import java.util.ArrayList;

/**
 * 考试报表Handler
 */
class ReportTestHandler extends Handler {
	final ReportTestActivity activity;

	ReportTestHandler(ReportTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:// 读取数据完成
			if (activity.result != null) {
				if (activity.result.size() > 0) {
					// A non-empty error on the first item is shown as a toast in place of data,
					// and pulling is turned off.
					if (!TextUtils.isEmpty(activity.result.get(0).getError())) {
						UIUtils.showToast(activity, activity.result.get(0).getError(), 1500);
						activity.refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
					} else {
						activity.reportAdapter.setBooks(activity.result);
						activity.reportAdapter.notifyDataSetChanged();
						// A first page of fewer than 10 rows, for example 7, is taken to be the
						// only page, so only pull-down stays on.
						if (activity.result.size() < 10) {
							activity.refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						}

					}

					activity.loadingLayout.setVisibility(View.GONE);
					activity.progressWheel.stopSpinning();
				} else {
					// A null or empty first load shows the no-report message and a retry button.
					activity.loadingLayout.findViewById(R.id.progress_loading)
							.setVisibility(View.GONE);
					activity.loadingLayout.findViewById(R.id.msg_get_fail_lin)
							.setVisibility(View.VISIBLE);
					((TextView) activity.loadingLayout
							.findViewById(R.id.msg_get_fail_reason))
							.setText("暂时没有考试情况报表");
					activity.initRetryButton();
				}
			} else {

				activity.loadingLayout.findViewById(R.id.progress_loading)
						.setVisibility(View.GONE);
				activity.loadingLayout.findViewById(R.id.msg_get_fail_lin)
						.setVisibility(View.VISIBLE);
				((TextView) activity.loadingLayout
						.findViewById(R.id.msg_get_fail_reason))
						.setText("暂时没有考试情况报表");
				activity.initRetryButton();
			}
			break;
		case 1:// 读取刷新或加载更多完成
			// The pull spinner is stopped whatever the result holds.
			activity.refreshView.onRefreshComplete();
			if (activity.new_result != null) {
				// A refresh turns both pull directions back on and replaces result only when the
				// new page has rows, so an empty refresh keeps the old list.
				if (activity.isRefreshing) {
					activity.refreshView.setMode(PullToRefreshBase.Mode.BOTH);
					if (activity.new_result.size() > 0) {
						if (activity.result != null) {
							activity.result.clear();
						} else {
							activity.result = new ArrayList<>();
						}
						// With pageSize 10, a page of 4 rows turns pull-up off because no later
						// page can follow.
						if (activity.new_result.size() < activity.pageSize) {
							activity.refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						}
						activity.result.addAll(activity.new_result);
					}
				} else {
					if (activity.new_result.size() > 0) {
						activity.result.addAll(activity.new_result);
						if (activity.new_result.size() < activity.pageSize) {
							activity.refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							UIUtils.showToast(activity, "已经是最后一页了", 1500);
						}
					} else {
						activity.refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						UIUtils.showToast(activity, "已经是最后一页了", 1500);
					}
				}
				activity.reportAdapter.setBooks(activity.result);
				activity.reportAdapter.notifyDataSetChanged();
			} else if (!activity.isRefreshing) {
				activity.pageIndex--;
			}
			break;
		default:
			break;
		}
	}

}
