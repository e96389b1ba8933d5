/*
 * Background job that submits the activity's pending review and posts the outcome to updateHandler
 * as what 0 for success or what 1 for failure, with a "result" string.
 */
package com.Mivozo.information.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

class AddReviewTask implements Runnable
{
	final InfoDetailActivity activity;

	AddReviewTask(InfoDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		String res = activity.infoService.AppAddNewReiview(activity.newReview, activity.userInfo.getSId());
		Message msg = new Message();
		Bundle data = new Bundle();
		// A null or empty reply is treated as a server connection failure.
		if (!TextUtils.isEmpty(res))
		{
			// The match ignores case. The result text is cleared on success and on replies
			// containing "error", so only other failure text reaches the handler.
			if (res.toLowerCase().contains("success"))
			{// 成功
				res = "";
				msg.what = 0;
			}
			else
			{// 失败
				msg.what = 1;
				if (res.toLowerCase().contains("error"))
				{// 内部错误
					res = "";
				}
			}
		}
		else
		{// 连接服务器错误
			res = "连接服务器出错";
			msg.what = 1;
		}
		data.putString("result", res);
		msg.setData(data);
		activity.updateHandler.sendMessage(msg);
	}

}
