/*
 * Main-thread handler for the outcome of deleting a reply. On success it removes the reply from
 * its share's list, lowers the share's review count by one and refreshes the adapter. Otherwise it
 * shows a short toast.
 */
package com.TelroFen.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.jg.weixue.model.Share;
import com.jg.weixue.model.ShareReply;

import java.util.List;

class ReplyDeleteHandler extends Handler {

	final OSShareAdapter adapter;

	ReplyDeleteHandler(OSShareAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		int position = msg.arg1;
		int subposition = msg.arg2;
		String result = (String) msg.obj;
		// Success is any message text that contains "true".
		if (result.contains("true")) {
			Share share = adapter.shares.get(position);
			List<ShareReply> replys = share.getReviewcontent();
			// If the list has shrunk since the message was built, for example after an earlier
			// delete, the stale index is ignored rather than causing an exception.
			if (replys.size() > subposition) {
				replys.remove(subposition);
				share.setReviewcontent(replys);
				share.setSubShareReviewCount(share.getSubShareReviewCount() - 1);
				adapter.notifyDataSetChanged();
			}
		} else {
			Toast.makeText(adapter.mContext, "\u5220\u9664\u8bc4\u8bba\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e",
					Toast.LENGTH_SHORT).show();
		}
	}
}
