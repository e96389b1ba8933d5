/*
 * Main-thread handler for the my-shares screen. It takes results from LoadShareTask (0 or 1) and
 * LoadMoreShareTask (2 or 3). Every message first hides the progress layout, stops the wheel and
 * ends the list's loading state. A successful refresh then replaces the shares, a successful
 * load-more appends them, and each saves vote data. Failures show a message or disable further
 * loading.
 */
package com.Mivozo.VocationalFragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.Utils.UIUtils;
import com.jg.weixue.R;
import com.jg.weixue.model.Share;

import java.util.List;

class ShareHandler extends Handler {
    final VocationMyShareActivity activity;

    ShareHandler(VocationMyShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.progressLayout.setVisibility(View.GONE);
        activity.progressWheel.stopSpinning();
        activity.stopLoadingAndSetTime();
        switch (msg.what) {
            case 0:
                // 刷新完成
                activity.updateShares();
                // 这里有数据了，更新适配器
                List datas = activity.shareAdapter.getShareList();
                activity.saveShareVotes(datas, activity.shareVoteTable);
                break;
            case 1:
                // 没有可以刷新的数据
                activity.showNoMoreData();
                // A failed refresh turns off both pull-to-load and the footer dividers, so the
                // list stops offering more pages.
                activity.listView.setPullLoadEnable(false);
                activity.listView.setFooterDividersEnabled(false);
                break;
            case 2:
                // 加载更多完成
                activity.appendShares();
                // More than 9 items, meaning a full page of 10, turns loading back on. A shorter
                // page leaves the current setting as it was.
                if (activity.shareList.size() > 9) {
                    activity.listView.setPullLoadEnable(true);
                    activity.listView.setFooterDividersEnabled(true);
                }
                activity.saveShareVotes(activity.shareAdapter.getShareList(), activity.shareVoteTable);
                break;
            case 3:
                // 加载更多失败
                if (activity.shareList != null) {
                    if (activity.shareList.size() == 0) {
                        UIUtils.showToast(activity, activity.getResources().getString(R.string.no_more_info), 1500);
                    } else if (activity.shareList.size() != 0 && !TextUtils.isEmpty(((Share) activity.shareList.get(0)).getError())) {
                        UIUtils.showToast(activity, ((Share) activity.shareList.get(0)).getError(), 1500);

                    }
                } else {
                    Toast.makeText(activity.mContext, "对不起，无法加载数据", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
