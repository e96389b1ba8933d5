/*
 * Relays two broadcasts to the course comment fragment. One action reloads the whole comment list.
 * The other adds a reported comment count to one share and redraws the list.
 */
package com.TelroFen.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jg.weixue.model.Share;

class CommentBroadcastReceiver extends BroadcastReceiver {
	final OSCourseDetailCommentFragment commentFragment;

	CommentBroadcastReceiver(final OSCourseDetailCommentFragment commentFragment) {
		this.commentFragment = commentFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("COURSE_DETAIL_COMMENT_ACTION".equals(intent.getAction())) {
			commentFragment.onRefresh();
		} else if ("com.jg.book_phone.question".equals(intent.getAction())) {
			// A missing CommentNum extra reads as 0, so the count is unchanged. The share updated
			// is at the static instanceCount index, which CommentItemClickListener sets to the row
			// the user last opened.
			int temp = intent.getIntExtra("CommentNum", 0);
			Share share = commentFragment.shareList
					.get(OSCourseDetailCommentFragment.instanceCount);
			share.setSubShareReviewCount(share.getSubShareReviewCount() + temp);
			if (commentFragment.shareAdapter != null) {
				commentFragment.shareAdapter.notifyDataSetChanged();
			}
		}
	}

}
