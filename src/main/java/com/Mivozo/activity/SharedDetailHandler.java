/*
 * Applies the results of the share detail screen's background work on the main thread, keyed by
 * message number. 0 binds the share, 1 and 2 end a reply page fetch, 3 and 4 end posting a reply,
 * 5 and 6 end a deletion, and 7 and 8 end setting a best answer. Cases 3, 5 and 7 broadcast the
 * question action.
 */
package com.Mivozo.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.Utils.UIUtils;
import com.Utils.pulltofresh.PullToRefreshBase;

/**
 * Handler,更新UI用
 */
class SharedDetailHandler extends Handler {

	final SharedDetailActivity activity;

	SharedDetailHandler(SharedDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Every message, including a number with no case, first hides the loading layout and stops
		// its wheel.
		activity.loadingLayout.setVisibility(View.GONE);
		activity.loadingWheel.stopSpinning();
		switch (msg.what) {
		case 0:// 载入课程评论信息
			activity.bindShareData();
			break;
		case 1:// 获取课程评论后更新UI
			activity.replyRefreshView.onRefreshComplete();
			// replies was already filled before this message arrived; an error on its first item
			// disables pulling.
			if (activity.replies.size() > 0) {
				if (!TextUtils.isEmpty(activity.replies.get(0).getError())) {
					UIUtils.showToast(activity, activity.replies.get(0).getError(), 1500);
					activity.replyRefreshView
							.setMode(PullToRefreshBase.Mode.DISABLED);
				} else {
					activity.replyListView.setVisibility(View.VISIBLE);
					activity.replyAdapter.setStatus(activity.status);
					activity.replyAdapter.notifyDataSetChanged();
					activity.commentCountView.setText("回答：" + activity.replyAdapter.getCount());
				}
			} else {
				activity.replyListView.setVisibility(View.GONE);
			}
			// isFooterEnabled was cleared after a page of fewer than 10 rows, so pull-up is turned
			// off here and the flag is reset for the next fetch.
			if (!activity.isFooterEnabled) {
				activity.replyRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				activity.isFooterEnabled = true;
			}
			break;
		case 2:// 获取课程评论失败
			activity.replyRefreshView.onRefreshComplete();
			UIUtils.showToast(activity, "获取信息失败", 500);
			// A failed fetch steps pageNum back so the next pull-up requests the same page again.
			activity.pageNum--;
			break;
		case 3:// 发表评论成功
			UIUtils.closeLoadingDianlog();
			UIUtils.showToast(activity, "评论成功", 500);
			activity.replyRefreshView.onRefreshComplete();
			// Cases 3 and 7 start an automatic pull-down refresh so the list is reloaded with the
			// new reply or best-answer state.
			activity.replyRefreshView.setCurrentMode();
			activity.replyRefreshView.setAutoMatic(true);
			activity.replyRefreshView.setRefreshing(true);
			activity.commentNum++;
			Intent intent_course = new Intent("com.jg.book_phone.question");
			intent_course.putExtra("CommentNum", activity.commentNum);
			activity.sendBroadcast(intent_course);
			break;
		case 4:// 发表评论失败
			UIUtils.closeLoadingDianlog();
			if (TextUtils.isEmpty(activity.result)) {
				UIUtils.showToast(activity, "暂不支持表情发送", 1500);
			} else {
				UIUtils.showToast(activity, activity.result, 1500);
			}
			break;
		case 5:// 取消评论成功
			activity.commentNum--;
			UIUtils.closeLoadingDianlog();
			UIUtils.showToast(activity, "删除成功", 600);
			// 在列表中移除已取消的评论项,并更新UI
			activity.replies.remove(activity.cancelPosition);
			activity.replyAdapter.notifyDataSetChanged();
			activity.commentCountView.setText("回答：" + activity.replyAdapter.getCount());
			//更新前一个Activity中的评论数
			Intent intent = new Intent("com.jg.book_phone.question");
			intent.putExtra("CommentNum", activity.commentNum);
			activity.sendBroadcast(intent);
			break;

		case 6:// 删除评论时失败，弹出提示
			UIUtils.closeLoadingDianlog();
			UIUtils.showToast(activity, activity.resultCancle, 600);
			break;
		case 7:// 设置最佳答案
			UIUtils.showToast(activity, "成功", 600);
			// Status "1" reaches the adapter through setStatus when the refresh's message 1
			// arrives.
			activity.status = "1";
			// 设置Banner条可见
			activity.bestAnswerImage.setVisibility(View.VISIBLE);
			// 刷新listView列表
			activity.replyRefreshView.onRefreshComplete();
			activity.replyRefreshView.setCurrentMode();
			activity.replyRefreshView.setAutoMatic(true);
			activity.replyRefreshView.setRefreshing(true);
			Intent intent1 = new Intent("com.jg.book_phone.question");
			activity.sendBroadcast(intent1);
			break;
		case 8:// 设置最佳答案失败时
			UIUtils.showToast(activity, activity.resultAnswer, 600);
			break;
		}
	}

}
