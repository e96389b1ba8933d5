/*
 * Applies the results of share list loads to the UI on the handler's thread. Message 0 handles the
 * first load, 1 a pull-to-refresh that replaces the list, and 2 the end of a load-more page.
 * Background threads leave their result in loadedShares, which this handler sets to null after a
 * successful merge. isLoading and pageNum are shared with those threads, and a page of fewer than
 * ten items is taken as the last one.
 */
package com.Mivozo.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.Utils.UIUtils;
import com.jg.weixue.R;
import com.jg.weixue.model.Share;

import java.util.ArrayList;

class ShareListHandler extends Handler {
    final BookShareFragmentActivity activity;

    ShareListHandler(BookShareFragmentActivity bo) {
        activity = bo;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // hasMore is cleared on every first-load result, whatever that result holds.
                activity.hasMore = false;
                if (activity.loadedShares != null) {

                    //判断分享中的第一条数据中的error 是否不为""
                    if (activity.loadedShares.size() > 0) {
                        // The server signals a failure by putting an error text in the first item.
                        // Such a list shows a "no data" toast and is not added.
                        if (!TextUtils.isEmpty(activity.loadedShares.get(0).getError())) {
                            UIUtils.showToast(activity.context, "暂无相关数据", 1500);
                        } else {
                            // isFirst records that the first page has been shown.
                            activity.isFirst = true;
                            activity.shares.addAll(activity.loadedShares);
                            activity.shareAdapter.notifyDataSetChanged();
                            //当加载的数据小于 10 就不让其加载下一页
                            if (activity.loadedShares.size() < 10) {
                                activity.listView.stopLoadMore();
                                activity.listView.noMoreForShow();
                            }
                            activity.loadedShares = null;
                        }

                        // The loading layout is hidden both for an error list and for a good one.
                        activity.loadingLayout.setVisibility(View.GONE);
                        activity.progressWheel.stopSpinning();

                    } else {
                        //设置没有任何相关数据的界面出现
                        activity.loadingLayout.findViewById(R.id.progress_loading).setVisibility(View.GONE);
                        // An empty or null first load keeps the loading layout visible but
                        // replaces its spinner with the failure message.
                        activity.loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(View.VISIBLE);
                        TextView msgGetReason = (TextView) activity.loadingLayout.findViewById(R.id.msg_get_fail_reason);
                        msgGetReason.setText("暂时没有相关信息");
                    }

                } else {
                    //设置没有任何相关数据的界面出现
                    activity.loadingLayout.findViewById(R.id.progress_loading).setVisibility(View.GONE);
                    activity.loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(View.VISIBLE);
                    TextView msgGetReason = (TextView) activity.loadingLayout.findViewById(R.id.msg_get_fail_reason);
                    msgGetReason.setText("暂时没有相关信息");
                }

                break;

            case 1:
                // The refresh time is set before the result is checked, so it updates even when
                // nothing new arrives.
                activity.listView.setRefreshTime(activity.getCurrentTime());
                if (activity.loadedShares != null) {
                    // An empty list, or one whose first item carries an error, leaves the current
                    // shares untouched.
                    if (activity.loadedShares.isEmpty() || !TextUtils.isEmpty(activity.loadedShares.get(0).getError())) {
                        UIUtils.showToast(activity.context, "暂无相关数据", 1500);

                    } else {
                        // Clearing in place keeps the same list object, so any other holder of
                        // that reference sees the new contents.
                        if (activity.shares != null) {
                            activity.shares.clear();
                        } else {
                            activity.shares = new ArrayList<Share>();
                        }

                        activity.shares.addAll(activity.loadedShares);
                        activity.shareAdapter.notifyDataSetChanged();
                        // startPullLoad comes before the short-page check. A full page of ten
                        // re-enables loading more, while a shorter page turns it off again.
                        activity.listView.startPullLoad();
                        //当加载的数据小于 10 就不让其加载下一页
                        if (activity.loadedShares.size() < 10) {
                            activity.listView.stopLoadMore();
                            activity.listView.noMoreForShow();
                        }
                        activity.loadedShares = null;
                    }

                } else {
                    UIUtils.showToast(activity, "暂无相关数据", 500);
                }
                // These lines run on every refresh outcome. They end the refresh indicator and
                // release isLoading so that load more may run.
                activity.listView.stopRefresh(activity.getCurrentTime());
                activity.isLoading = false;

                break;

            case 2:
                // The load-more thread posts its addAll before it sends 2 to this same handler, so
                // the shares already hold the new page when this runs.
                activity.shareAdapter.notifyDataSetChanged();
                activity.listView.stopLoadMore();

                // Here isLoading means the last page came back short, so the footer switches to
                // its no-more state.
                if (activity.isLoading) {
                    activity.listView.noMoreForShow();
                }
                break;

            default:
                break;
        }
    }
}
