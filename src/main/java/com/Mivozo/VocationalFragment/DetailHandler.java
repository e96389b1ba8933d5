/*
 * Main-thread handler that applies results posted by background tasks of the detail activity. Code
 * 1 rebinds the share header. Code 2 applies a comment page to the comment list, and code 3
 * applies one to the reply list. Both comment cases read activity.newComments, which the loading
 * task sets before sending, rather than msg.obj.
 */
package com.Mivozo.VocationalFragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class DetailHandler extends Handler {
    final VocationalDetailActivity activity;

    DetailHandler(VocationalDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.bindShareHeader();
                break;
            case 2:
                // 加载评论完成
                if (!activity.loadingMore && activity.isRefreshing) {
                    activity.commentList.clear();
                    activity.commentListView.setPullLoadEnable(true);
                }
                activity.loadingMore = false;
                // The page size is 10. For example, 7 comments means there is no further page, so
                // pull-to-load is disabled. Exactly 10 leaves it on, and the next request may come
                // back with 0.
                if (activity.newComments.size() < 10) {
                    // 最后一页
                    activity.commentListView.setPullLoadEnable(false);
                }
                if (activity.newComments.size() > 0) {
                    activity.commentContainer.setVisibility(View.VISIBLE);
                } else {
                    activity.commentContainer.setVisibility(View.GONE);
                }
                // The adapter gets newComments, which holds only the latest page and not the
                // accumulated commentList.
                activity.commentAdapter.updateList(activity.newComments);
                activity.commentAdapter.notifyDataSetChanged();
                activity.onCommentsLoaded();
                break;
            case 3:
                // 加载评论完成，更新另一个列表
                if (!activity.loadingMore && activity.isRefreshing) {
                    activity.commentList.clear();
                    activity.replyListView.setPullLoadEnable(true);
                }
                activity.loadingMore = false;
                if (activity.newComments.size() < 10) {
                    // 最后一页
                    activity.replyListView.setPullLoadEnable(false);
                }
                if (activity.newComments.size() > 0) {
                    activity.commentContainer.setVisibility(View.VISIBLE);
                } else {
                    activity.commentContainer.setVisibility(View.GONE);
                }
                activity.replyAdapter.updateList(activity.newComments);
                activity.replyAdapter.notifyDataSetChanged();
                activity.onCommentsLoaded();
                break;
        }
        // This runs for every code, 1 and unknown codes included, so the spinner and the title
        // overlay always go away once a message arrives.
        activity.progressBar.setVisibility(View.GONE);
        activity.titleView.setVisibility(View.GONE);
    }
}
