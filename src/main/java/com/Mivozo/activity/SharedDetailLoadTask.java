/*
 * Loads the first reply page for the current share off the main thread, then sends message 0 so
 * the handler binds the share.
 */
package com.Mivozo.activity;

import com.AlroRio.GetUserInfoForNew;
import com.jg.weixue.model.ShareReply;

import java.util.List;

/**
 * 加载评论列表的任务
 */
class SharedDetailLoadTask implements Runnable {

	final SharedDetailActivity activity;

	SharedDetailLoadTask(SharedDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		final List<ShareReply> tempList = activity.service.getProductShareReplay(
				GetUserInfoForNew.getUserId(), GetUserInfoForNew.getSId(),
				activity.share.getId(), String.valueOf(activity.pageNum));
		if (tempList != null && tempList.size() > 0) {
			// The append is posted before message 0, so replies holds the page when bindShareData
			// runs; a null or empty page adds nothing.
			activity.mHandler.post(new Runnable() {
				@Override
				public void run() {
					activity.replies.addAll(tempList);
				}
			});
		}
		activity.mHandler.sendEmptyMessage(0);
	}
}
