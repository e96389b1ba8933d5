/*
 * Submit button handler: stores the typed text on the activity, shows a prompt toast when it is
 * empty, and otherwise starts submission through addNewsReview.
 */
package com.Mivozo.MicroShare;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class SubmitCommentClickListener implements View.OnClickListener 
{
	private final ShareDetailActivity shareDetailActivity;
	SubmitCommentClickListener(ShareDetailActivity activity)
	{
		shareDetailActivity = activity;
	}
	@Override
	public void onClick(View v) 
	{
		shareDetailActivity.commentText = shareDetailActivity.commentEdit.getText().toString();
		 // Whitespace-only text is not empty here and is submitted.
		 if (TextUtils.isEmpty(shareDetailActivity.commentText))
         {
             Toast.makeText(shareDetailActivity, "请输入评论内容", Toast.LENGTH_SHORT).show();
         }
         else
         {
        	 shareDetailActivity.addNewsReview(shareDetailActivity.commentText);
         }
	}
}
