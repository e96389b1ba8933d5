/*
 * Background job that loads the current page of the news list into fragment.fetchedNews and
 * reports success as message 2 or failure as message 3 to the fragment's handler.
 */
package com.Mivozo.information.activity;

import android.text.TextUtils;

class LoadNewsListTask implements Runnable
{
	final InformationFragment fragment;

	LoadNewsListTask(InformationFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void run()
	{
		fragment.fetchedNews = fragment.infoService.getAllNewsInfo(fragment.userInfo.getUserId(), fragment.userInfo.getSId(), fragment.userInfo.getEnterpriseid(), String.valueOf(InformationFragment.page));
		// A page counts only if it is non-null, non-empty and its first item has no error text.
		// Only then does the shared static page advance, so a failed page is asked for again.
		if (fragment.fetchedNews !=null && fragment.fetchedNews.size() != 0 && TextUtils.isEmpty(fragment.fetchedNews.get(0).getError()))
		{
            InformationFragment.page++;
		    fragment.messageHandler.sendEmptyMessage(2);
		}else{
			fragment.messageHandler.sendEmptyMessage(3);
		}
	}

}
