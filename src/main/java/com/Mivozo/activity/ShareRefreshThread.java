/*
 * Reloads the first page of search results in the background into loadedShares. It then sends
 * message 1 no sooner than two seconds after the request began.
 */
package com.Mivozo.activity;

import com.AlroRio.GetUserInfoForNew;

class ShareRefreshThread extends Thread {
    final ShareRefreshListener listener;

    ShareRefreshThread(ShareRefreshListener bo) {
        listener = bo;
    }

    public void run() {
        long refreshStart_time;
        listener.activity.pageNum = 1;

        refreshStart_time = System.currentTimeMillis();
        listener.activity.loadedShares = listener.activity.service.getAppSearchProductShare(GetUserInfoForNew.getUserId(), GetUserInfoForNew.getSId(), String.valueOf(listener.activity.pageNum), listener.activity.searchKey);

        //强制刷新两秒钟
        if ((System.currentTimeMillis() - refreshStart_time) >= 2000) {
            // A request taking 2.5 s sends at once. One taking 0.5 s still waits a further full 2
            // s, not the 1.5 s left.
            listener.activity.mHandler.sendEmptyMessage(1);
        } else {
            listener.activity.mHandler.sendEmptyMessageDelayed(1, 2000);
        }
    }
}
