/*
 * Background first-page load of the user's comments. It stores the service result, which may be
 * null, in loadedComments for handler message 0 to use.
 */
package com.Mivozo.activity;

import com.AlroRio.GetUserInfoForNew;

class MyCommentLoadThread extends Thread {
    final MyCommentActivity activity;

    MyCommentLoadThread(MyCommentActivity mycommentactivity) {
        activity = mycommentactivity;
    }

    public void run() {
        activity.loadedComments = activity.service.getMyCommentProduct(GetUserInfoForNew.getUserId(), GetUserInfoForNew.getSId(), String.valueOf(activity.pageNum));
        activity.mHandler.sendEmptyMessage(0);
    }
}
