/*
 * Main-thread handler for the my-comments list that applies results from the load, refresh and
 * load-more threads. Those threads leave a fetched page in the activity's loadedComments, or
 * append it directly, and then post a message. Message 0 is the first load, 1 is a pull refresh
 * and 2 follows a load-more. After copying loadedComments into the adapter's comments list, cases
 * 0 and 1 set it to null so a later message cannot apply it again. In all three cases a page of
 * fewer than 10 comments ends load-more and shows the end footer.
 */
package com.Mivozo.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.Utils.UIUtils;
import com.Mivozo.utils.HttpUtil;
import com.jg.weixue.R;
import com.jg.weixue.model.Comment;

import java.util.ArrayList;

class MyCommentHandler extends Handler {

    final MyCommentActivity activity;

    MyCommentHandler(MyCommentActivity mycommentactivity) {
        activity = mycommentactivity;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                break;
            // First load. A non-empty page replaces the list unless its first item carries an
            // error text. An empty page shows the failure panel with a retry hook. A null page
            // shows the panel only when offline.
            case 0:
                if (activity.loadedComments != null) {
                    if (activity.loadedComments.size() > 0) {
                        // A failure from the service arrives as a Comment with its error field
                        // set, so the first item is checked before the list is treated as data. On
                        // error the toast shows for 1500 ms and the list stays unchanged.
                        if (!TextUtils.isEmpty(((Comment) activity.loadedComments.get(0)).getError())) {
                            UIUtils.showToast(activity, ((Comment) activity.loadedComments.get(0)).getError(), 1500);
                        } else {
                            activity.comments.clear();
                            activity.comments.addAll(activity.loadedComments);
                            activity.adapter.notifyDataSetChanged();
                            // A page of fewer than 10 comments, for example 7, is taken as the
                            // last one, so load-more is stopped and the footer shows that nothing
                            // more follows.
                            if (activity.loadedComments.size() < 10) {
                                activity.listView.stopLoadMore();
                                activity.listView.noMoreForShow();
                            }
                            activity.loadedComments = null;
                        }
                        // The loading overlay is hidden on both the error path and the data path.
                        activity.loadingLayout.setVisibility(View.GONE);
                        activity.progressWheel.stopSpinning();
                    } else if (!HttpUtil.isNetworkAvailable(activity.context)) {
                        activity.loadingLayout.findViewById(R.id.progress_loading).setVisibility(View.GONE);
                        activity.loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(View.VISIBLE);
                        ((TextView) activity.loadingLayout.findViewById(R.id.msg_get_fail_reason)).setText("\u76EE\u524D\uFF0C\u60A8\u672A\u5BF9\u76F8\u5173\u8BFE\u7A0B\u505A\u51FA\u8BC4\u8BBA");
                        activity.setRetryListener();
                    } else {
                        activity.loadingLayout.findViewById(R.id.progress_loading).setVisibility(View.GONE);
                        activity.loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(View.VISIBLE);
                        ((TextView) activity.loadingLayout.findViewById(R.id.msg_get_fail_reason)).setText("\u76EE\u524D\uFF0C\u60A8\u672A\u5BF9\u76F8\u5173\u8BFE\u7A0B\u505A\u51FA\u8BC4\u8BBA");
                        activity.setRetryListener();
                    }
                } else if (!HttpUtil.isNetworkAvailable(activity.context)) {
                    activity.loadingLayout.findViewById(R.id.progress_loading).setVisibility(View.GONE);
                    activity.loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(View.VISIBLE);
                    ((TextView) activity.loadingLayout.findViewById(R.id.msg_get_fail_reason)).setText("\u6682\u65F6\u6CA1\u6709\u76F8\u5173\u8BC4\u8BBA");
                    activity.setRetryListener();
                } else {
                    activity.loadingLayout.findViewById(R.id.progress_loading).setVisibility(View.GONE);
                }
                break;
            // Pull refresh. The refresh time is set first, and a non-null page replaces the whole
            // list, because the refresh thread reset pageNum to 1.
            case 1:
                activity.listView.setRefreshTime(activity.getCurrentTime());
                if (activity.loadedComments != null) {
                    if (activity.comments != null) {
                        activity.comments.clear();
                    } else {
                        activity.comments = new ArrayList();
                    }
                    activity.comments.clear();
                    activity.comments.addAll(activity.loadedComments);
                    activity.adapter.notifyDataSetChanged();
                    // startPullLoad is called before the short-page check, so a short page still
                    // ends with load-more stopped.
                    activity.listView.startPullLoad();
                    if (activity.loadedComments.size() < 10) {
                        activity.listView.stopLoadMore();
                        activity.listView.noMoreForShow();
                    }
                    activity.loadedComments = null;
                } else {
                    // A null page is treated as a failed fetch: the current list is kept and a
                    // brief fixed toast is shown.
                    UIUtils.showToast(activity, "\u7F51\u7EDC\u8BF7\u6C42\u8D85\u65F6", 500);
                }
                // Both paths stop the refresh header and clear loading, so load-more can run again
                // after any refresh.
                activity.listView.stopRefresh(activity.getCurrentTime());
                activity.loading = false;
                break;
            // Load-more finish. The new items were appended by a Runnable posted before this
            // message, so only a redraw is needed. The load-more thread sets loading to true to
            // mean that no more data exists (a short page or offline). That value triggers the end
            // footer here and is then reset.
            case 2:
                activity.adapter.notifyDataSetChanged();
                activity.listView.stopLoadMore();
                if (activity.loading)
                    activity.listView.noMoreForShow();
                activity.loading = false;
                break;
        }
    }
}
