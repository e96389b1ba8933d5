/*
 * Background fetch of the next my-comments page. It advances pageNum, queries the service and
 * hands any items to the main thread for appending. On both the online and offline paths it ends
 * by sending message 2, after which the handler redraws the list and reads the loading flag.
 */
package com.Mivozo.activity;

import com.AlroRio.GetUserInfoForNew;
import com.Mivozo.utils.HttpUtil;
import com.jg.weixue.model.Comment;

import java.util.List;

class MyCommentLoadMoreThread extends Thread {

    final MyCommentLoadMoreListener listener;

    MyCommentLoadMoreThread(MyCommentLoadMoreListener mycommentloadmorelistener) {
        listener = mycommentloadmorelistener;
    }

    public void run() {
        if (HttpUtil.isNetworkAvailable(listener.activity)) {
            MyCommentActivity mycommentactivity = listener.activity;
            // pageNum is raised before the request so the service is asked for the page after the
            // last one shown, for example page 2 after page 1.
            mycommentactivity.pageNum++;
            final List<Comment> list = listener.activity.service.getMyCommentProduct(GetUserInfoForNew.getUserId(), GetUserInfoForNew.getSId(), String.valueOf(listener.activity.pageNum));
            if (list != null && list.size() > 0) {
                // the list's data changes on the main thread, just before message 2 tells the list
                listener.activity.mHandler.post(new Runnable() {
                    public void run() {
                        listener.activity.comments.addAll(list);
                    }
                });
                // A page of fewer than 10 items sets loading to true, which the handler reads as
                // the end of data and shows the end footer.
                if (list.size() < 10)
                    listener.activity.loading = true;
            } else {
                // For an empty or null page, pageNum is rolled back so the next attempt asks for
                // the same page again.
                listener.activity.pageNum--;
                listener.activity.loading = false;
            }
            listener.activity.mHandler.sendEmptyMessage(2);
        } else {
            // Offline: loading is set so the handler shows the end footer, and message 2 is
            // delayed by 2000 ms.
            listener.activity.loading = true;
            listener.activity.mHandler.sendEmptyMessageDelayed(2, 2000L);
        }
    }
}
