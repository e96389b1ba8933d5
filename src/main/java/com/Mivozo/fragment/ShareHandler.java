/*
 * Applies share-list results on the handler's thread, reading them from the fragment's
 * cachedShares and consuming them by setting that field back to null. Message 0 is the first load,
 * message 1 a pull-down refresh and message 2 a load-more page. The refresh listener sets
 * lastIndex to 0 and the load-more listener sets it to 1, so a reply is dropped if the other kind
 * of request has started since. A page of fewer than 10 shares turns off further load-more.
 */
package com.Mivozo.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.Utils.UIUtils;
import com.jg.weixue.R;

class ShareHandler extends Handler {
    final ShareFragment fragment;

    ShareHandler(ShareFragment shareFragment) {
        this.fragment = shareFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                this.fragment.hasLoaded = false;
                // A null cache shows a could-not-fetch message and an empty one shows a no-shares
                // message, both with a retry button.
                if (this.fragment.cachedShares != null) {
                    this.fragment.shares.clear();
                    if (this.fragment.cachedShares.size() > 0) {
                        this.fragment.isFirst = true;
                        this.fragment.shares.addAll(this.fragment.cachedShares);
                        this.fragment.adapter.notifyDataSetChanged();
                        // For example, 7 shares turn off load-more and show the no-more footer,
                        // while 10 leave load-more on.
                        if (this.fragment.cachedShares.size() < 10) {
                            this.fragment.listView.stopLoadMore();
                            this.fragment.listView.noMoreForShow();
                        }
                        this.fragment.cachedShares = null;
                        this.fragment.progressView.setVisibility(View.GONE);
                        return;
                    }
                    this.fragment.progressView.findViewById(R.id.msg_loding_lin).setVisibility(View.GONE);
                    this.fragment.progressView.findViewById(R.id.msg_get_fail_lin).setVisibility(View.VISIBLE);
                    ((TextView) this.fragment.progressView.findViewById(R.id.msg_get_fail_reason)).setText("暂时没有相关分享");
                    this.fragment.bindRetryButton();
                    return;
                }
                this.fragment.progressView.findViewById(R.id.msg_loding_lin).setVisibility(View.GONE);
                this.fragment.progressView.findViewById(R.id.msg_get_fail_lin).setVisibility(View.VISIBLE);
                ((TextView) this.fragment.progressView.findViewById(R.id.msg_get_fail_reason)).setText("相关分享暂时无法获得");
                this.fragment.bindRetryButton();
                return;
            case 1:
                // The refresh indicator is stopped and pulling up is re-enabled before the
                // stale-reply check, so the UI settles even when the reply is dropped.
                this.fragment.listView.setRefreshTime(this.fragment.getCurrentTime());
                this.fragment.listView.stopRefresh(this.fragment.getCurrentTime());
                this.fragment.listView.startPullLoad();
                if (this.fragment.lastIndex != 0) {
                    return;
                }
                // A non-empty refresh replaces the list. An empty one clears the list and redraws
                // it, then shows the no-shares failure row with a retry button.
                if (this.fragment.cachedShares != null) {
                    this.fragment.shares.clear();
                    if (this.fragment.cachedShares.size() > 0) {
                        this.fragment.shares.addAll(this.fragment.cachedShares);
                        this.fragment.adapter.notifyDataSetChanged();
                        if (this.fragment.cachedShares.size() < 10) {
                            this.fragment.listView.stopLoadMore();
                            this.fragment.listView.noMoreForShow();
                        }
                        this.fragment.cachedShares = null;
                        this.fragment.progressView.setVisibility(View.GONE);
                    } else {
                        this.fragment.adapter.notifyDataSetChanged();
                        this.fragment.progressView.findViewById(R.id.msg_loding_lin).setVisibility(View.GONE);
                        this.fragment.progressView.findViewById(R.id.msg_get_fail_lin).setVisibility(View.VISIBLE);
                        ((TextView) this.fragment.progressView.findViewById(R.id.msg_get_fail_reason)).setText("暂时没有相关分享");
                        this.fragment.bindRetryButton();
                    }
                } else {
                    UIUtils.showToast(this.fragment, "网络请求超时", 500);
                }
                // isLoading is cleared only when the refresh reply is applied, not when it is
                // dropped.
                this.fragment.isLoading = false;
                return;
            case 2:
                this.fragment.listView.stopLoadMore();
                if (this.fragment.lastIndex != 1) {
                    return;
                }
                // A load-more page is appended without clearing the list. An empty page changes
                // nothing and leaves the empty cache in place.
                if (this.fragment.cachedShares != null) {
                    if (this.fragment.cachedShares.size() > 0) {
                        this.fragment.shares.addAll(this.fragment.cachedShares);
                        this.fragment.adapter.notifyDataSetChanged();
                        if (this.fragment.cachedShares.size() < 10) {
                            this.fragment.listView.stopLoadMore();
                            this.fragment.listView.noMoreForShow();
                        }
                        this.fragment.cachedShares = null;
                        return;
                    }
                    return;
                }
                // A null cache after load-more is reported as a request timeout.
                UIUtils.showToast(this.fragment, "网络请求超时", 500);
                return;
            default:
                return;
        }
    }
}
