/*
 * Applies a finished comment-list request to the comment fragment's UI on its handler thread. The
 * request callbacks fill shareBuffer and send a code: 0 merges that page into shareList, and 1
 * explains why nothing was added. Each message first ends the list's load state and hides the
 * loading overlay, whatever the code.
 */
package com.TelroFen.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.jg.weixue.R;

class CommentHandler extends Handler {
	final OSCourseDetailCommentFragment commentFragment;

	CommentHandler(final OSCourseDetailCommentFragment commentFragment) {
		this.commentFragment = commentFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		commentFragment.onLoadFinished();
		commentFragment.loadingLayout.setVisibility(View.GONE);
		commentFragment.progressWheel.stopSpinning();
		switch (msg.what) {
		// 获取数据成功
		case 0:
			// Ten or more items count as a full page, so pull-up loading stays on. Fewer means no
			// further page is expected: 10 items keep it on, 7 turn it off.
			if (commentFragment.shareBuffer.size() >= 10) {
				commentFragment.listView.setPullLoadEnable(true);
				commentFragment.listView.setFooterDividersEnabled(true);
			} else {
				commentFragment.listView.setPullLoadEnable(false);
				commentFragment.listView.setFooterDividersEnabled(false);
			}
			// Page 1 is a fresh load, so old rows are dropped before appending. pageNum then
			// advances so the next request asks for the following page.
			if (commentFragment.pageNum == 1) {
				commentFragment.shareList.clear();
			}
			commentFragment.shareList.addAll(commentFragment.shareBuffer);
			commentFragment.shareAdapter.notifyDataSetChanged();
			commentFragment.pageNum++;
			break;
		// 获取数据失败
		case 1:
			if (commentFragment.shareBuffer != null) {
				// An empty buffer with no rows shown means there is nothing at all, so the failure
				// view appears. With rows already shown it only means there is no further page.
				// Either way pull-up loading is turned off.
				if (commentFragment.shareBuffer.size() == 0) {
					if (commentFragment.shareList.isEmpty()) {
						commentFragment.showFailure("暂无相关讨论");
					} else {
						Toast.makeText(commentFragment.getActivity(),
								commentFragment.getResources().getString(
										R.string.no_more_info),
								Toast.LENGTH_SHORT).show();
					}
					commentFragment.listView.setPullLoadEnable(false);
					commentFragment.listView.setFooterDividersEnabled(false);
				} else {
					// The first item carries the server's error text, shown as is.
					if ((commentFragment.shareBuffer.size() != 0)
							&& !TextUtils.isEmpty(commentFragment.shareBuffer
									.get(0).getError())) {
						Toast.makeText(
								commentFragment.getActivity(),
								commentFragment.shareBuffer.get(0).getError(),
								Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				// A null buffer means the reply gave no list and is reported as a network problem.
				Toast.makeText(
						commentFragment.getActivity(),
						commentFragment.getResources().getString(
								R.string.net_not_good), Toast.LENGTH_SHORT)
						.show();
			}
			break;
		}
	}
}
