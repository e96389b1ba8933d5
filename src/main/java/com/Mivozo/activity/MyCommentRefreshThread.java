/*
 * Background pull refresh that restarts the comment list at page 1. It leaves the result in
 * loadedComments for handler message 1 to apply.
 */
package com.Mivozo.activity;

import com.AlroRio.GetUserInfoForNew;

class MyCommentRefreshThread extends Thread {
    final MyCommentRefreshListener listener;

    MyCommentRefreshThread(MyCommentRefreshListener mycommentrefreshlistener) {
        listener = mycommentrefreshlistener;
    }

    public void run() {
        listener.activity.pageNum = 1;
        long l = System.currentTimeMillis();
        listener.activity.loadedComments = listener.activity.service.getMyCommentProduct(GetUserInfoForNew.getUserId(), GetUserInfoForNew.getSId(), String.valueOf(listener.activity.pageNum));
        // A fetch under 2000 ms posts message 1 a full 2000 ms after it returns, so a 300 ms fetch
        // is applied about 2300 ms after the start. A slower fetch posts the message at once.
        if (System.currentTimeMillis() - l >= 2000L)
            listener.activity.mHandler.sendEmptyMessage(1);
        else listener.activity.mHandler.sendEmptyMessageDelayed(1, 2000L);
    }
}
