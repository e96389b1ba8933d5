/*
 * Turns result codes from the two "my micro share" loading tasks into screen updates, reading the
 * activity.myShares list that the task set just before sending. Every message first hides the
 * progress layout, stops the wheel and ends the list's loading state. Code 0 appends a page and
 * records up-votes, 1 reports no more data and turns pull-loading off, 2 replaces the list and
 * records up-votes, and 3 reports why the list came back empty.
 */
package com.Mivozo.MicroShare;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.Utils.UIUtils;
import com.jg.weixue.R;
import com.jg.weixue.model.Share;

class MicroShareMyShareHandler extends Handler {
    final MicroShareMyShareActivity activity;

    MicroShareMyShareHandler(MicroShareMyShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.progressLayout.setVisibility(View.GONE);
        activity.progressWheel.stopSpinning();
        activity.finishLoading();
        switch (msg.what) {
            case 0:
                activity.appendAdapter();
                activity.saveUpVotes(activity.adapter.getShareList(), activity.upVoteMap);
                break;
            case 1:
                activity.showNoMoreToast();
                activity.listView.setPullLoadEnable(false);
                activity.listView.setFooterDividersEnabled(false);
                break;
            case 2:
                activity.refreshAdapter();
                // More than 9 items, so 10 or more, turns pull-to-load-more on; with exactly 9 it
                // stays as it was.
                if (activity.myShares.size() > 9) {
                    activity.listView.setPullLoadEnable(true);
                    activity.listView.setFooterDividersEnabled(true);
                }
                activity.saveUpVotes(activity.myShares, activity.upVoteMap);
                break;
            case 3:
                // Code 3 comes from a null list, an empty list or an error text on the first item,
                // and each of these gets its own toast.
                if (activity.myShares == null) {
                    Toast.makeText(activity.mContext, "对不起，无法加载数据", Toast.LENGTH_SHORT).show();
                } else {
                    if (activity.myShares.size() == 0) {
                        UIUtils.showToast(activity,activity.getResources().getString(R.string.no_more_info),1500);

                    } else if (activity.myShares.size() != 0
                            && !TextUtils.isEmpty(((Share) activity.myShares.get(0)).getError())) {
                        UIUtils.showToast(activity,((Share) activity.myShares.get(0)).getError(),1500);
                    }
                }
                break;
        }
    }
}
