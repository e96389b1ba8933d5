/*
 * Long-press handler on a reply. It asks the adapter to show the delete popup for that reply,
 * passing its share position, reply position and text view.
 */
package com.TelroFen.adapter;

import android.view.View;
import android.widget.TextView;

import com.jg.weixue.model.ShareReply;

class ReplyLongClickListener implements android.view.View.OnLongClickListener {

	final OSShareAdapter adapter;
	final ShareReply reply;
	final int position;
	final int subPosition;
	final TextView textView;

	ReplyLongClickListener(OSShareAdapter adapter, ShareReply reply, int position, int subPosition, TextView textView) {
		this.adapter = adapter;
		this.reply = reply;
		this.position = position;
		this.subPosition = subPosition;
		this.textView = textView;
	}

	@Override
	public boolean onLongClick(View v) {
		adapter.showDeleteReplyPopup(v, reply, position, subPosition, textView);
		// Returning true consumes the long press, so a normal click does not also fire.
		return true;
	}
}
