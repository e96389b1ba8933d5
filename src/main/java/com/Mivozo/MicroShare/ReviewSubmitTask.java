/*
 * Background job that posts the text currently in the comment field as a reply to the shown share.
 * It sends the outcome to the activity's replyHandler as code 0 or 1, with a "result" string in
 * the data bundle.
 */
package com.Mivozo.MicroShare;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

class ReviewSubmitTask implements Runnable
{
	private final ShareDetailActivity shareDetailActivity;
	ReviewSubmitTask(ShareDetailActivity activity)
	{
		shareDetailActivity = activity;
	}
	@Override
	public void run() 
	{
		String result= shareDetailActivity.commentApi.sendReply("0", shareDetailActivity.share.getId(), shareDetailActivity.commentEdit.getText().toString(),shareDetailActivity. userInfo.getUserId(), shareDetailActivity.userInfo.getSId());
		Message msg = new Message();
		Bundle data=new Bundle();
		if (!TextUtils.isEmpty(result)) 
		{
			// Matching is case-insensitive; on success the text is blanked so the toast shows only
			// its fixed prefix.
			if(result.toLowerCase().contains("success"))
			{
				result = "";
				msg.what=0;
			}
			else
			{
				msg.what=1;
				// A reply containing "error" is blanked; any other failure text is passed through
				// to the toast.
				if(result.toLowerCase().contains("error"))
				{
					result = "";
				}
			}
		}
		else
		{
			result = "连接服务器出错";
			msg.what=1;
		}
		data.putString("result", result);               
		msg.setData(data); 
		shareDetailActivity.replyHandler.sendMessage(msg);	
	}
}
