/*
 * Starts a new refresh thread on every pull-to-refresh, without checking whether a refresh is
 * already running.
 */
package com.Mivozo.activity;

import com.Mivozo.widget.xlistview.IXListViewRefreshListener;

class MyCommentRefreshListener implements IXListViewRefreshListener {

    final MyCommentActivity activity;

    MyCommentRefreshListener(MyCommentActivity mycommentactivity) {
        activity = mycommentactivity;
    }

    public void onRefresh() {
        (new MyCommentRefreshThread(this)).start();
    }
}
