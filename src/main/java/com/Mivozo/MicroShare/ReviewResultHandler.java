/*
 * Main-thread handler for results sent by ReviewSubmitTask: code 0 calls addNewsReviewSucc and
 * code 1 calls addNewsReviewFail, each with the "result" string from the message data; other codes
 * are ignored.
 */
package com.Mivozo.MicroShare;

import android.os.Handler;
import android.os.Message;

class ReviewResultHandler extends Handler 
{
	private final ShareDetailActivity activity;
	ReviewResultHandler(ShareDetailActivity shareDetailActivity)
	{
		this.activity = shareDetailActivity;
	}
	@Override
	public void handleMessage(Message msg) 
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
			default:
				break;
		}
		
	}
	
	
}
