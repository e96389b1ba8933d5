/*
 * Reacts to the upvote button of a share being checked. If the share is not yet upvoted, it raises
 * the shown count by one, recolours it and marks the share upvoted. It sends the upvote to the
 * server on a new thread only if the cached ShareUpVoteEntity is not already marked and a network
 * exists. Finally it broadcasts SHARE_IN_FLUSH_ACTION.
 */
package com.TelroFen.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.CompoundButton;

import com.Utils.NetWorkUtils;
import com.Mivozo.MicroShare.ShareUpVoteEntity;
import com.jg.weixue.R;
import com.jg.weixue.model.DataStore;
import com.jg.weixue.model.Share;

class UpvoteCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {

	final OSShareAdapter adapter;
	final Share share;
	final OSShareAdapter.ViewHolder holder;

	UpvoteCheckListener(OSShareAdapter adapter, Share share, OSShareAdapter.ViewHolder holder) {
		this.adapter = adapter;
		this.share = share;
		this.holder = holder;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking, or checking a share already marked "1", does nothing, so an upvote is never
		// removed here.
		if ((isChecked) && (share.getShareisupvote().equals("0"))) {
			String upvote = share.getUpvote();
			// A missing count is read as 0, so the first upvote shows 1.
			if (TextUtils.isEmpty(upvote)) {
				upvote = "0";
			}
			int upvoteCount = Integer.parseInt(upvote) + 1;
			holder.upvoteText.setText(String.valueOf(upvoteCount));
			holder.upvoteText.setTextColor(adapter.mContext.getResources().getColor(R.color.public_zan));
			share.setUpvote(String.valueOf(upvoteCount));
			share.setShareisupvote("1");
			ShareUpVoteEntity sp = (ShareUpVoteEntity) DataStore.getInstance().getShareHash(adapter.tag)
					.get(share.getId());
			if ((!sp.isUpVote()) && (NetWorkUtils.getAPNType(adapter.mContext) != -1)) {
				new Thread(new UpvoteRunnable(this)).start();
			}
			// The entity is marked upvoted even when no request was sent, so later checks never
			// send one for this share.
			sp.setUpVote(true);
			Intent intent2 = new Intent("SHARE_IN_FLUSH_ACTION");
			adapter.mContext.sendBroadcast(intent2);
		}
	}
}
