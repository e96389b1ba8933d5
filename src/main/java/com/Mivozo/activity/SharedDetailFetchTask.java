package com.Mivozo.activity;

import com.AlroRio.GetUserInfoForNew;

class SharedDetailFetchTask implements Runnable {
	final SharedDetailActivity activity;

	SharedDetailFetchTask(SharedDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		long startTime = System.currentTimeMillis();
		activity.tempReplys = activity.service.getProductShareReplay(
				GetUserInfoForNew.getUserId(), GetUserInfoForNew.getSId(),
				activity.share.getId(), String.valueOf(activity.pageNum));
		long useTime = System.currentTimeMillis() - startTime;
		if (activity.tempReplys != null) {
			if (activity.tempReplys.size() > 0) {
				if (activity.isRefreshing) {
					activity.replies.clear();
				}
				activity.replies.addAll(activity.tempReplys);
			}
			if (activity.tempReplys.size() < 10) {
				activity.isFooterEnabled = false;
			}
			activity.tempReplys.clear();
			if (useTime >= 2 * 1000) {
				activity.mHandler.sendEmptyMessage(1);
			} else {
				activity.mHandler.sendEmptyMessageDelayed(1, 2 * 1000 - useTime);
			}
		} else {
			if (useTime >= 2 * 1000) {
				activity.mHandler.sendEmptyMessage(2);
			} else {
				activity.mHandler.sendEmptyMessageDelayed(2, 2 * 1000 - useTime);
			}
		}

	}
}
