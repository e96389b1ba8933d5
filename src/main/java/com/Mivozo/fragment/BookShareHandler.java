/*
 * Applies finished share downloads to the list on the looper of the thread that created this
 * handler, choosing the work by msg.what. Worker threads leave their results in fragment fields
 * (newShares, tempNewShares) or post an append to shares, then send a code: 0 for the first page,
 * 1 for a pull-to-refresh, 2 after load-more, and 3 for a reload that replaces the list. A result
 * whose first item carries a non-empty error counts as a failure and is shown as a toast. The
 * isLoading flag set by the load-more thread is read here to show the end footer, and only a
 * refresh clears it.
 */
package com.Mivozo.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.Utils.UIUtils;
import com.jg.weixue.R;
import com.jg.weixue.model.Share;

import java.util.ArrayList;

class BookShareHandler extends Handler {

            final BookShareFragment fragment;

        BookShareHandler(BookShareFragment fragment0)
        {
            fragment = fragment0;
        }
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Code 3, from BookShareRefreshFetchThread, replaces the contents of shares
                    // with tempNewShares and keeps the same list object. A null or empty result
                    // leaves the list as it is, but the loading layout is still hidden.
                    case 3:
                        if (fragment.tempNewShares != null && fragment.tempNewShares.size() > 0) {
                            if (!TextUtils.isEmpty(fragment.tempNewShares.get(0).getError())) {
                                UIUtils.showToast(fragment.getActivity(), "暂无相关问答", 1500);
                            } else {
                                if (fragment.shares != null && fragment.shares.size() > 0) {
                                    fragment.shares.clear();
                                }
                                fragment.shares.addAll(fragment.tempNewShares);
                                fragment.shareAdapter.setShares(fragment.shares);
                                fragment.shareAdapter.notifyDataSetChanged();
                            }
                        }
                        fragment.loadingLayout.setVisibility(View.GONE);
                        fragment.progressWheel.stopSpinning();
                        break;
                    // Code 0 is the first page, from BookShareInitialLoadThread. A null or empty
                    // result shows the failure panel with a no-records message and a reload button
                    // instead of an empty list.
                    case 0:
                        fragment.isEmpty = false;
                        if (fragment.newShares != null) {
                            if (fragment.newShares.size() > 0) {
                                if (!TextUtils.isEmpty(fragment.newShares.get(0).getError())) {
                                    // The toast shows the error text taken from the first item.
                                    UIUtils.showToast(fragment.getActivity(), fragment.newShares.get(0).getError(), 1500);
                                } else {
                                    fragment.isFirst = true;
                                    fragment.shares.addAll(fragment.newShares);
                                    fragment.shareAdapter.setShares(fragment.shares);
                                    fragment.shareAdapter.notifyDataSetChanged();
                                    // A page under 10 ends paging. For example, 7 shares stop
                                    // load-more and show the end footer.
                                    if (fragment.newShares.size() < 10) {
                                        fragment.listView.stopLoadMore();
                                        fragment.listView.noMoreForShow();
                                    }
                                    // Cleared only on success, so later messages do not see this
                                    // page again. On an error it stays set until the next fetch
                                    // overwrites it.
                                    fragment.newShares = null;
                                }

                                // Reached on both the success path and the error-toast path, so
                                // the spinner stops either way.
                                fragment.loadingLayout.setVisibility(View.GONE);
                                fragment.progressWheel.stopSpinning();
                            } else {
                                fragment.loadingLayout.findViewById(R.id.progress_loading).setVisibility(View.GONE);
                                fragment.loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(View.VISIBLE);
                                ((TextView) fragment.loadingLayout.findViewById(R.id.msg_get_fail_reason)).setText("暂无记录");
                                fragment.bindReloadButton();
                            }
                        } else {
                            fragment.loadingLayout.findViewById(R.id.progress_loading).setVisibility(View.GONE);
                            fragment.loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(View.VISIBLE);
                            ((TextView) fragment.loadingLayout.findViewById(R.id.msg_get_fail_reason)).setText("暂无记录");
                            fragment.bindReloadButton();
                        }
                        break;
                    // Code 2 comes after load-more. The load-more thread queued its append ahead
                    // of this message, so only a redraw is needed here. isLoading is not cleared
                    // in this branch, which keeps BookShareLoadMoreListener from fetching again
                    // until a refresh.
                    case 2:
                        fragment.shareAdapter.notifyDataSetChanged();
                        fragment.listView.stopLoadMore();
                        // True when the last fetched page was shorter than 10, so the end footer
                        // is shown.
                        if (fragment.isLoading) {
                            fragment.listView.noMoreForShow();
                        }
                        break;
                    // Code 1 is a pull-to-refresh of page 1, and it rebuilds the list from
                    // newShares.
                    case 1:
                        fragment.listView.setRefreshTime(fragment.getCurrentTime());
                        if (fragment.newShares != null && fragment.newShares.size() > 0) {
                            if (!TextUtils.isEmpty(fragment.newShares.get(0).getError())) {
                                UIUtils.showToast(fragment.getActivity(), "暂无相关问答", 1500);
                            } else {
                                if (fragment.shares != null && fragment.shares.size() > 0) {
                                    fragment.shares.clear();
                                } else {
                                    // A new list is made only when shares was null or empty. A
                                    // non-empty list is cleared and reused.
                                    fragment.shares = new ArrayList<Share>();
                                }
                                fragment.shares.addAll(fragment.newShares);
                                fragment.shareAdapter.setShares(fragment.shares);
                                fragment.shareAdapter.notifyDataSetChanged();
                                fragment.listView.startPullLoad();
                                // As in code 0, a short first page, such as 4 items, stops
                                // load-more right away.
                                if (fragment.newShares.size() < 10) {
                                    fragment.listView.stopLoadMore();
                                    fragment.listView.noMoreForShow();
                                }
                                fragment.newShares = null;
                            }
                        } else {
                            // The toast is shown when the refresh brought back nothing.
                            UIUtils.showToast(fragment.getActivity(), "暂无更多信息", 500);
                        }
                        // Every refresh, whatever its result, stops the refresh header and clears
                        // isLoading, so load-more can run again after an earlier last page.
                        fragment.listView.stopRefresh(fragment.getCurrentTime());
                        fragment.isLoading = false;
                        break;
                }
            }
        }
