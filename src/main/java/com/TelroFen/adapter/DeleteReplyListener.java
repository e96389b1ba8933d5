/*
 * Click handler for the delete choice of a reply. It closes the adapter's delete popup if it is
 * showing. Then, when a network is available, it starts DeleteReplyRunnable on a new thread,
 * giving it this listener's reply, positions and text view.
 */
package com.TelroFen.adapter;

import android.view.View;
import android.widget.TextView;

import com.Utils.NetWorkUtils;
import com.jg.weixue.model.ShareReply;

class DeleteReplyListener implements android.view.View.OnClickListener {

	final OSShareAdapter adapter;
	final ShareReply reply;
	final int position;
	final int subPosition;
	final TextView textView;

	DeleteReplyListener(OSShareAdapter adapter, ShareReply reply, int position, int subPosition, TextView textView) {
		this.adapter = adapter;
		this.reply = reply;
		this.position = position;
		this.subPosition = subPosition;
		this.textView = textView;
	}

	@Override
	public void onClick(View v) {
		if ((adapter.deletePopup != null) && (adapter.deletePopup.isShowing())) {
			adapter.deletePopup.dismiss();
		}
		// A getAPNType result of -1 counts as no network; the delete is then silently skipped,
		// with no request and no message.
		if (NetWorkUtils.getAPNType(adapter.mContext) != -1) {
			new Thread(new DeleteReplyRunnable(this)).start();
		}
	}
}
