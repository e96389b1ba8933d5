/*
 * Opens the share detail screen for a tapped comment row, passing the share, the fragment's tag
 * and "current" as "0".
 */
package com.TelroFen.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.Mivozo.activity.SharedDetailActivity;

import java.io.Serializable;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
	final OSCourseDetailCommentFragment commentFragment;

	CommentItemClickListener(final OSCourseDetailCommentFragment commentFragment) {
		this.commentFragment = commentFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// Row positions run one ahead of shareList indices, so position 3 opens item 2. The index
		// is kept in the static instanceCount so CommentBroadcastReceiver can later update that
		// same share.
		OSCourseDetailCommentFragment.instanceCount = position - 1;
		commentFragment.intent = new Intent(commentFragment.getActivity(),
				SharedDetailActivity.class);
		commentFragment.intent.putExtra("share",
				(Serializable) commentFragment.shareList.get(position - 1));
		commentFragment.intent.putExtra("Tag", commentFragment.tag);
		commentFragment.intent.putExtra("current", "0");
		commentFragment.startActivity(commentFragment.intent);
	}
}
