/*
 * Background thread that asks the service to mark reply id as best for the current share and keeps
 * the reply in resultAnswer. It sends message 7 only on exactly "success", a case-sensitive match;
 * any other reply sends message 8, which shows resultAnswer.
 */
package com.Mivozo.activity;

import com.AlroRio.GetUserInfoForNew;

/**
 * 设置最佳答案线程
 */
class SetBestAnswerThread extends Thread {
	final String id;
	final  SharedDetailActivity activity;
	SetBestAnswerThread(SharedDetailActivity activity, String id) {
		 this.activity = activity;
		this.id = id;
	}

	@Override
	public void run() {
		activity.resultAnswer = activity.service.AppSetBestProductShareReview(
				GetUserInfoForNew.getUserId(), GetUserInfoForNew.getSId(),
				activity.share.getId(), id);
		if ("success".equals(activity.resultAnswer)) {
			activity.mHandler.sendEmptyMessage(7);
		} else {
			activity.mHandler.sendEmptyMessage(8);
		}
	}
}
