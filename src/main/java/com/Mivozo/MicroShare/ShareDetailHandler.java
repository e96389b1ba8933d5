/*
 * Main-thread dispatcher for the share detail screen: message 1 fills the header, message 2
 * applies a page from CommentLoadTask to commentAdapter, and message 3 applies a page from
 * CommentLoadMoreTask to commentAdapterSecond. Both page cases read the activity's comments field
 * rather than msg.obj, clear allComments only on a refresh after the first load, and turn off
 * pull-to-load when a page has fewer than 10 items. Every message, including 1, ends by hiding the
 * progress views.
 */
package com.Mivozo.MicroShare;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ShareDetailHandler extends Handler 
{
	private final ShareDetailActivity shareDetailActivity;
	ShareDetailHandler(ShareDetailActivity activity)
	{
		shareDetailActivity = activity;		
	}
	@Override
	public void handleMessage(Message msg) 
    {
		switch (msg.what) 
		{
			case 1:
			{
				shareDetailActivity.showShareDetail();
				break;
			}
			case 2:
			{
				if(!shareDetailActivity.isFirstLoad&&shareDetailActivity.isRefreshing)
				{
					shareDetailActivity.allComments.clear();
					shareDetailActivity.commentList.setPullLoadEnable(true); 
				}
				shareDetailActivity.isFirstLoad = false;
				// A page of 7 comments disables further pull-up loading; a later refresh
				// re-enables it in the branch above.
				if(shareDetailActivity.comments.size()<10)
				{
					shareDetailActivity.commentList.setPullLoadEnable(false); 
				}
				// The smallThree button shows only when the page is non-empty.
				if(!(shareDetailActivity.comments.size()>0))
				{
					shareDetailActivity.smallThreeButton.setVisibility(View.GONE);
				}
				else
				{
					shareDetailActivity.smallThreeButton.setVisibility(View.VISIBLE);
				}
				shareDetailActivity.commentAdapter.updateList(shareDetailActivity.comments);
				shareDetailActivity.commentAdapter.notifyDataSetChanged();
				shareDetailActivity.finishLoading();
				break;
			}
			case 3:
			{
				if(!shareDetailActivity.isFirstLoad&&shareDetailActivity.isRefreshing)
				{
					shareDetailActivity.allComments.clear();
					shareDetailActivity.commentListSecond.setPullLoadEnable(true); 
				}
				shareDetailActivity.isFirstLoad = false;
				if(shareDetailActivity.comments.size()<10)
				{
					shareDetailActivity.commentListSecond.setPullLoadEnable(false); 
				}
				if(!(shareDetailActivity.comments.size()>0))
				{
					shareDetailActivity.smallThreeButton.setVisibility(View.GONE);
				}
				else
				{
					shareDetailActivity.smallThreeButton.setVisibility(View.VISIBLE);
				}
				shareDetailActivity.commentAdapterSecond.updateList(shareDetailActivity.comments);
				shareDetailActivity.commentAdapterSecond.notifyDataSetChanged();
				shareDetailActivity.finishLoading();
				break;
			}
		}
           
		shareDetailActivity.progressBar.setVisibility(View.GONE);
		shareDetailActivity.loadingText.setVisibility(View.GONE);// 去掉进度条
    }
}
