/*
 * Applies share-list results to the share screen. Every message first updates the refresh time,
 * hides the loaders and clears isRequesting. Messages 0 and 2 carry data: 0 appends cachedShares
 * after a load-more, and 2 replaces the list after a refresh. Both rebuild the up-vote cache.
 * Messages 1 and 3 handle empty or error replies. Message 3 also shows the network error screen
 * when there is no list.
 */
package com.TelroFen.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.Utils.UIUtils;
import com.jg.weixue.R;
import com.jg.weixue.model.Share;

class ShareListHandler extends Handler {
    final OSShareActivity activity;

    ShareListHandler(OSShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // update refresh time
        activity.updateRefreshTime();

        activity.loadingLayout.setVisibility(View.GONE);
        activity.loadingWheel.stopSpinning();
        activity.bottomLoadingLayout.setVisibility(View.GONE);

        // Clearing the flag here, for every message, allows the next request to start.
        activity.isRequesting = false;

        switch (msg.what) {
            case 0: // loaded Data
                activity.shareAdapter.appendShares(activity.cachedShares);
                // After an append, the up-vote cache is rebuilt from the adapter's full list, not
                // only from the new page.
                activity.cacheUpVotes(activity.shareAdapter.getShareList(), activity.upVoteMap);
                break;

            case 1: // no more data
                if (activity.cachedShares != null) {
                    // An empty page shows the no-more-info text for 1500 ms.
                    if (activity.cachedShares.size() == 0) {
                        UIUtils.showToast(activity.mContext, activity.getResources().getString(R.string.no_more_info), 1500);
                    } else {
                        if (activity.cachedShares.size() != 0) {
                            if (!TextUtils.isEmpty(((Share) activity.cachedShares.get(0)).getError())) {
                                UIUtils.showToast(activity.mContext, ((Share) activity.cachedShares.get(0)).getError(), 1500);
                            }
                        }
                    }
                } else {
                    // A null list on load-more gives a short toast and leaves the current list on
                    // screen.
                    Toast.makeText(activity.mContext, activity.getResources().getString(R.string.net_not_good), Toast.LENGTH_SHORT).show();
                }
                break;

            case 2:// refresh data
                activity.shareAdapter.setmShares(activity.cachedShares);
                // After a refresh cachedShares is the whole list, so it feeds the up-vote cache
                // directly.
                activity.cacheUpVotes(activity.cachedShares, activity.upVoteMap);
                break;
            case 3:// 无网络或者网络异常 refresh data
                // Runs the same checks as message 1, but a null list on refresh shows the network
                // error screen with the 404 layout hidden, instead of a toast.
                if (activity.cachedShares != null) {
                    if (activity.cachedShares.size() == 0) {
                        UIUtils.showToast(activity.mContext, activity.getResources().getString(R.string.no_more_info), 1500);
                    } else {
                        if (activity.cachedShares.size() != 0) {
                            if (!TextUtils.isEmpty(((Share) activity.cachedShares.get(0)).getError())) {
                                UIUtils.showToast(activity.mContext, ((Share) activity.cachedShares.get(0)).getError(), 1500);
                            }
                        }
                    }
                } else {
                    activity.mainNetErrorLayout.setVisibility(View.VISIBLE);
                    activity.net404Layout.setVisibility(View.GONE);
                    activity.netErrorLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
