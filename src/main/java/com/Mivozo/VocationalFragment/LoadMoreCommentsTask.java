/*
 * Background job that fetches comments the same way LoadCommentsTask does but reports message 3.
 * DetailHandler then feeds the page to the reply list and its adapter instead of the comment list.
 */
package com.Mivozo.VocationalFragment;

import android.os.Message;
import android.view.View;

import com.jg.weixue.model.Share;

import java.util.List;

class LoadMoreCommentsTask implements Runnable {
    final int page;
    final VocationalDetailActivity activity;

    LoadMoreCommentsTask(VocationalDetailActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void run() {
        List<Share> comments = activity.productService.getcommentlist(activity.userInfo.getUserId(), activity.userInfo.getSId(),
                String.valueOf(page), activity.share.getId());
        if (comments != null) {
            activity.newComments = comments;
            activity.commentList.addAll(activity.newComments);
            Message msg = Message.obtain(activity.mHandler, 3, activity.newComments);
            activity.mHandler.sendMessage(msg);
        } else {
            // On a null result loadingMore is left untouched, unlike LoadCommentsTask. Only the
            // loaded callback runs, and the spinner and title are hidden.
            activity.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    activity.onCommentsLoaded();
                    activity.progressBar.setVisibility(View.GONE);
                    activity.titleView.setVisibility(View.GONE);
                }
            });
        }
    }
}
