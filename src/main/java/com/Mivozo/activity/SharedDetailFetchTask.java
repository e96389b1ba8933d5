/*
 * Runs on a background thread to fetch one reply page for the current share. A non-null result is
 * merged into replies and followed by message 1; null leads to message 2, which steps pageNum
 * back. Both are timed for at least two seconds after the fetch began.
 */
package com.Mivozo.activity;

import java.util.List;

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
			// A local copy lets the delayed merge work on this fetch's list even if tempReplys is
			// reassigned later.
			final List fetched = activity.tempReplys;
			// The replies change just before message 1 tells the list.
			activity.mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (fetched.size() > 0) {
						if (activity.isRefreshing) {
							activity.replies.clear();
						}
						activity.replies.addAll(fetched);
					}
					if (fetched.size() < 10) {
						activity.isFooterEnabled = false;
					}
					fetched.clear();
				}
			}, useTime >= 2 * 1000 ? 0 : 2 * 1000 - useTime);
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
