/*
 * Background job that fetches the requested page of comments for the current share, using the
 * user's id and SId from userInfo. On success it swaps the result into the activity's comments,
 * appends it to allComments and sends it as message 2 for ShareDetailHandler to show. On a null
 * result it posts to the main thread to end loading and hide the progress views, since views may
 * only be touched there.
 */
package com.Mivozo.MicroShare;

import android.os.Message;
import android.view.View;

import com.jg.weixue.model.Share;

import java.util.List;

class CommentLoadTask implements Runnable 
{
	private final ShareDetailActivity shareDetailActivity;
	private final int pageIndex;
	CommentLoadTask(ShareDetailActivity activity,int pIndex)
	{
		shareDetailActivity = activity;
		pageIndex = pIndex;
	}
	@Override
	public void run() 
	{
		List<Share> result = shareDetailActivity.commentApi.getcommentlist(shareDetailActivity.userInfo.getUserId(), shareDetailActivity.userInfo.getSId(), String.valueOf(pageIndex), shareDetailActivity.share.getId());
		if (result != null) 
		{
			shareDetailActivity.comments = result;
			shareDetailActivity.allComments.addAll(shareDetailActivity.comments);
			Message message = Message.obtain(shareDetailActivity.mHandler, 2,shareDetailActivity.comments);
			shareDetailActivity.mHandler.sendMessage(message);
		}
		else
		{
			shareDetailActivity.mHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					shareDetailActivity.finishLoading();
					shareDetailActivity.progressBar.setVisibility(View.GONE);
					shareDetailActivity.loadingText.setVisibility(View.GONE);
				}
			});
		}
	}

	 
}
