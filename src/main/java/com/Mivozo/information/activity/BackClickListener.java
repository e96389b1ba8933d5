/*
 * Click listener that makes any view it is bound to act like the back key by calling
 * onBackPressed.
 */
package com.Mivozo.information.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener
{
	final InfoDetailActivity activity;

	BackClickListener(InfoDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.onBackPressed();
	}
}
