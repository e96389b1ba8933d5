/*
 * Routes add-review outcome messages to the activity: what 0 calls addNewsReviewSucc, what 1 calls
 * addNewsReviewFail, each with the bundle's "result" string; other codes do nothing.
 */
package com.Mivozo.information.activity;

import android.os.Handler;

class AddReviewResultHandler extends Handler
{
	final InfoDetailActivity activity;

	AddReviewResultHandler(InfoDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(android.os.Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what)
		{
		case 0:
			activity.addNewsReviewSucc(msg.getData().getString("result"));
			break;

		case 1:
			activity.addNewsReviewFail(msg.getData().getString("result"));
			break;
		}

	}
}
