/*
 * Fetches the next page of search results off the UI thread and hands it to the activity's
 * handler. pageNum is moved forward before the request and stepped back if the request returns
 * null, so a failed page is asked for again next time.
 */
package com.Mivozo.activity;

import com.AlroRio.GetUserInfoForNew;
import com.Mivozo.utils.HttpUtil;
import com.jg.weixue.model.Share;

import java.util.List;

class ShareLoadMoreThread extends Thread {
    final ShareLoadMoreListener listener;

    ShareLoadMoreThread(ShareLoadMoreListener bo) {
        listener = bo;
    }

    public void run() {
        if (HttpUtil.isNetworkAvailable(listener.activity)) {
            listener.activity.pageNum++;

            // pageNum has already been raised, e.g. from 1 to 2, so this request asks for page 2.
            final List<Share> loadedShares = listener.activity.service.getAppSearchProductShare(GetUserInfoForNew.getUserId(), GetUserInfoForNew.getSId(), String.valueOf(listener.activity.pageNum), listener.activity.searchKey);
            if (loadedShares != null) {
                if (loadedShares.size() > 0) {
                    // the list's data changes on the main thread, just before message 2 tells the list
                    listener.activity.mHandler.post(new Runnable() {
                        public void run() {
                            listener.activity.shares.addAll(loadedShares);
                        }
                    });
                }
                // A page shorter than ten, including an empty one, sets isLoading, so later
                // load-more calls start no thread.
                if (loadedShares.size() < 10) {
                    listener.activity.isLoading = true;
                }
            } else {
                // A null reply rolls pageNum back, e.g. from 2 to 1, so the next attempt requests
                // the same page.
                listener.activity.pageNum--;
                listener.activity.isLoading = false;
            }
            listener.activity.mHandler.sendEmptyMessage(2);
        } else {
            // Without a network nothing is fetched. Message 2 arrives two seconds later and stops
            // the load-more footer.
            listener.activity.isLoading = false;
            listener.activity.mHandler.sendEmptyMessageDelayed(2, 2000);
        }
    }
}
