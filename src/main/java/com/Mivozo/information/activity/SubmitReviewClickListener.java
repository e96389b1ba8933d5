/*
 * Submit-button listener. It sends the typed comment through addNewsReview, or shows a short toast
 * instead when the text box is empty.
 */
package com.Mivozo.information.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class SubmitReviewClickListener implements View.OnClickListener
{
	final InfoDetailActivity activity;

	SubmitReviewClickListener(InfoDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		String commentText = activity.commentEdit.getText().toString();
		// isEmpty rejects only a zero-length text, so a comment made only of spaces is still
		// submitted.
		if (TextUtils.isEmpty(commentText))
		{
			Toast.makeText(activity, "请输入评论内容", Toast.LENGTH_SHORT).show();
		}
		else
		{
			activity.addNewsReview(commentText);
		}
	}
}
