/*
 * Click listener that goes back from the share detail screen by calling onBackPressed on the
 * activity it holds.
 */
package com.Mivozo.MicroShare;

import android.view.View;

class BackClickListener implements View.OnClickListener 
{
	private final ShareDetailActivity shareDetailActivity;
	BackClickListener(ShareDetailActivity activity)
	{
		shareDetailActivity = activity;
		
	}
	@Override
	public void onClick(View v) 
	{
		shareDetailActivity.onBackPressed();
	}

}
