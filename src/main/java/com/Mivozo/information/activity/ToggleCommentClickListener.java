/*
 * Click listener that hands every click to the activity's hiddenOrshowCommentBtn.
 */
package com.Mivozo.information.activity;

import android.view.View;

class ToggleCommentClickListener implements View.OnClickListener
{
	final InfoDetailActivity activity;

	ToggleCommentClickListener(InfoDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.hiddenOrshowCommentBtn();
	}
}
