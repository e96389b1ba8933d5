/*
 * Main-thread handler for InfoDetailActivity's loading results. Message 2 shows a fetched review
 * page and message 1 fills the news header. Every message, whatever its code, then hides the
 * progress bar and the placeholder text.
 */
package com.Mivozo.information.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.Mivozo.information.adapter.CommentAdapter;
import com.Mivozo.information.model.NewsReview;

import java.util.ArrayList;

class ReviewListHandler extends Handler
{

	final InfoDetailActivity activity;

	ReviewListHandler(InfoDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 2:
		{
			// The adapter is replaced only when hasMore is false and a refresh is in progress.
			// hasMore is then forced false for every later page.
			if (!activity.hasMore && activity.isRefreshing)
			{
				// A refresh starts over: the list shows only the new page.
				activity.commentAdapter = new CommentAdapter(activity, new ArrayList<NewsReview>());
				activity.reviewListView.setAdapter(activity.commentAdapter);
				activity.reviewListView.setPullLoadEnable(true);
			}
			activity.hasMore = false;
			// A page with fewer than 10 items is taken as the last one, so pull-to-load-more is
			// switched off. A full page of 10 leaves it on.
			if (activity.reviewItems.size() < 10)
			{
				activity.reviewListView.setPullLoadEnable(false);
			}
			// reviewItems is the single page set by the fetch task, not the accumulated
			// reviewBuffer.
			activity.commentAdapter.updateList(activity.reviewItems);
			activity.commentAdapter.notifyDataSetChanged();
			activity.finishLoading();
			break;
		}

		case 1:
			activity.fillHeader();
			break;
		}
		/* Gone掉ProgressBar和ContentText */
		activity.progressBar.setVisibility(View.GONE);
		activity.contentText.setVisibility(View.GONE);
	}

}
