/*
 * Starts a background load-more fetch for the my-comments list when the list asks for more. It
 * skips the fetch while the activity's loading flag is set.
 */
package com.Mivozo.activity;

import com.Mivozo.widget.xlistview.IXListViewLoadMore;

class MyCommentLoadMoreListener implements IXListViewLoadMore {
    final MyCommentActivity activity;

    MyCommentLoadMoreListener(MyCommentActivity mycommentactivity) {
        activity = mycommentactivity;
    }

    public void onLoadMore() {
        if (!activity.loading)
            (new MyCommentLoadMoreThread(this)).start();
    }
}
