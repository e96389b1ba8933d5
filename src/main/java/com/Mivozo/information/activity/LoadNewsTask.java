/*
 * Background job that fetches the news item named by newReview's news id. When the item is found,
 * it is posted to mHandler as message 1; a null result sends nothing.
 */
package com.Mivozo.information.activity;

import android.os.Message;

class LoadNewsTask implements Runnable
{
	final InfoDetailActivity activity;

	LoadNewsTask(InfoDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.selectedNews = activity.infoService.getOneNews(activity.userInfo.getUserId(), activity.userInfo.getSId(), activity.newReview.getNewsId());
		if (activity.selectedNews != null)
		{
			Message msg = Message.obtain(activity.mHandler, 1, activity.selectedNews);
			activity.mHandler.sendMessage(msg);
		}
	}

}
