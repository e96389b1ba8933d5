/*
 * Background job that fetches one page of comments for the current share. It hands the page to the
 * main thread as message 2 on mHandler, where DetailHandler updates the comment list. It writes
 * newComments and appends to commentList before sending, so the handler reads those fields rather
 * than the message payload.
 */
package com.Mivozo.VocationalFragment;

import android.os.Message;
import android.view.View;

import com.jg.weixue.model.Share;

import java.util.List;

class LoadCommentsTask implements Runnable {
    final int page;
    final VocationalDetailActivity activity;

    LoadCommentsTask(VocationalDetailActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void run() {
        List<Share> comments = activity.productService.getcommentlist(activity.userInfo.getUserId(), activity.userInfo.getSId(),
                String.valueOf(page), activity.share.getId());
        // Null marks a failed request. An empty list still takes this branch, and DetailHandler
        // then hides the comment container.
        if (comments != null) {
            activity.newComments = comments;
            activity.commentList.addAll(activity.newComments);
            Message msg = Message.obtain(activity.mHandler, 2, activity.newComments);
            activity.mHandler.sendMessage(msg);
        } else {
            // No reply: stop the spinner and the list's indicators, and keep what is shown.
            activity.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // loadingMore is cleared here because DetailHandler never sees a message on
                    // this path.
                    activity.loadingMore = false;
                    activity.onCommentsLoaded();
                    activity.progressBar.setVisibility(View.GONE);
                    activity.titleView.setVisibility(View.GONE);
                }
            });
        }
    }
}
