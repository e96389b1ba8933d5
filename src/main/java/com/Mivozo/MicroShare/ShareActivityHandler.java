/*
 * Updates ShareActivity from the codes posted by ShareListLoadMoreTask (0 or 1) and
 * ShareListRefreshTask (2 or 3), reading activity.shares. Every message first ends the refresh and
 * hides the loading layout. Code 0 appends the shares, 1 shows a fixed no-more toast, 2 replaces
 * the adapter's shares, and 3 shows a fixed failure toast.
 */
package com.Mivozo.MicroShare;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

class ShareActivityHandler extends Handler {
    final ShareActivity activity;

    ShareActivityHandler(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.onRefreshComplete();
        activity.loadingLayout.setVisibility(View.GONE);
        switch (msg.what) {
            case 0:
                activity.adapter.addShares(activity.shares);
                break;
            case 1:
                Toast.makeText(activity.mContext, "暂无更多数据", Toast.LENGTH_LONG).show();
                break;
            case 2:
                activity.adapter.setmShares(activity.shares);
                // Two or more shares turn pull-to-load-more on; a single share leaves it as it
                // was.
                if (activity.shares.size() > 1) {
                    activity.listView.setPullLoadEnable(true);
                    activity.listView.setFooterDividersEnabled(true);
                }
                break;
            case 3:
                Toast.makeText(activity.mContext, "对不起，无法加载数据", Toast.LENGTH_LONG).show();
                break;
        }
    }

}
