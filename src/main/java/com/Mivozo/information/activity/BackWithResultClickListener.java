/*
 * Back-button listener for WebInfoDetailActivity that hands the comment tally and change flag back
 * to the caller before leaving.
 */
package com.Mivozo.information.activity;

import android.content.Intent;
import android.view.View;

class BackWithResultClickListener implements View.OnClickListener
{
	final WebInfoDetailActivity activity;

	BackWithResultClickListener(WebInfoDetailActivity activity)
	{
		this.activity= activity;
	}

	@Override
	public void onClick(View view)
	{
		Intent intent = new Intent();
		intent.putExtra("sumComment", activity.sumComment);
		intent.putExtra("isComment", activity.isCommentChanged);
		// setResult has to run before onBackPressed finishes the activity, or the caller would not
		// get these extras.
		activity.setResult(activity.resultCode, intent);
		activity.onBackPressed();
	}
}
