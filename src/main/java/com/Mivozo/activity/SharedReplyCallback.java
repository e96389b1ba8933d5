/*
 * Handles the HTTP response for a reply page: the Base64 body is decoded to UTF-8 and parsed into
 * tempReplys. The first response only appends and sends message 0. Later responses replace or
 * append according to isRefreshing, then send message 1 or 2 no sooner than two seconds after
 * startTime.
 */
package com.Mivozo.activity;

import android.util.Log;
import android.widget.Toast;

import com.Utils.Base64;
import com.Utils.ParseUtils;
import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;
import com.jg.weixue.R;

import java.io.UnsupportedEncodingException;

/**
 * 获取课程评论回调
 * 
 */
class SharedReplyCallback extends RequestCallBack<String> {
	final long startTime;
	final  SharedDetailActivity activity;
	SharedReplyCallback(SharedDetailActivity activity, long startTime) {
		this.activity = activity;
	    this.startTime = startTime;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		byte[] buffer;
		try {
			buffer = Base64.decode(responseInfo.result.toString());

			String result = new String(buffer, "utf-8");

			Log.e("----onSuccess----", "---result---" + result);
			activity.tempReplys = ParseUtils
					.getCourseReplyCommentListEntity(result);
			if (activity.isFirst) {
				if (activity.tempReplys != null) {
					if (activity.tempReplys.size() > 0) {
						activity.replies.addAll(activity.tempReplys);
					}
				}
				activity.isFirst = false;
				activity.mHandler.sendEmptyMessage(0);
			} else {
				long useTime = System.currentTimeMillis() - startTime;

				if (activity.tempReplys != null) {
					if (activity.tempReplys.size() > 0) {
						if (activity.isRefreshing) {
							activity.replies.clear();
						}
						activity.replies.addAll(activity.tempReplys);
					}
					// A page under 10 rows, for example 6, marks the end so that message 1 turns
					// pull-up off; tempReplys is then emptied, since its rows are now in replies.
					if (activity.tempReplys.size() < 10) {
						activity.isFooterEnabled = false;
					}
					activity.tempReplys.clear();
					// When the request started 1200 ms ago, message 1 is delayed by another 800
					// ms.
					if (useTime >= 2 * 1000) {
						activity.mHandler.sendEmptyMessage(1);
					} else {
						activity.mHandler.sendEmptyMessageDelayed(1,
								2 * 1000 - useTime);
					}
				} else {
					if (useTime >= 2 * 1000) {
						activity.mHandler.sendEmptyMessage(2);
					} else {
						activity.mHandler.sendEmptyMessageDelayed(2,
								2 * 1000 - useTime);
					}
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// isFirst is read before it is cleared, so a failed first load still sends message 0 to
		// bind the share, while later failures send message 2 to step pageNum back.
		boolean wasFirst = activity.isFirst;
		activity.isFirst = false;
		activity.mHandler.sendEmptyMessage(wasFirst ? 0 : 2);
		Toast.makeText(activity.context,
				activity.getResources().getString(R.string.net_not_good),
				Toast.LENGTH_SHORT).show();
	}
}
