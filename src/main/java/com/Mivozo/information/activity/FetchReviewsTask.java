/*
 * Background job that fetches one page of reviews for the selected news item; a non-null list is
 * stored on the activity and posted to mHandler as message 2.
 */
package com.Mivozo.information.activity;

import android.os.Message;

import com.Mivozo.information.model.NewsReview;

import java.util.List;

class FetchReviewsTask implements Runnable
{
	final InfoDetailActivity activity;
	final int pageIndex;

	FetchReviewsTask(InfoDetailActivity activity, int pageIndex)
	{
		this.activity = activity;
		this.pageIndex = pageIndex;
	}

	@Override
	public void run()
	{
		List<NewsReview> tmpList = activity.infoService.getNewsReviews(activity.userInfo.getUserId(), activity.userInfo.getSId(), String
				.valueOf(activity.selectedNews.getId()), String.valueOf(pageIndex));
		if (tmpList != null)
		{
			// Locking on the activity makes the swap of reviewItems and the append to reviewBuffer
			// one step for other code that locks on it. A null result posts nothing.
			synchronized (activity)
			{
				activity.reviewItems = tmpList;
				activity.reviewBuffer.addAll(tmpList);
			}

			Message msg = Message.obtain(activity.mHandler, 2, tmpList);
			activity.mHandler.sendMessage(msg);
		}
	}

}
