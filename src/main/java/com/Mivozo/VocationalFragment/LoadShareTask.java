/*
 * Does the same fetch as LoadMoreShareTask but reports 0 for a usable page and 1 otherwise, which
 * ShareHandler treats as refresh outcomes. Only the first element is checked, so an error text
 * there counts as failure whatever the later elements hold.
 */
package com.Mivozo.VocationalFragment;

import android.os.Message;
import android.text.TextUtils;

import com.AlroRio.GetUserInfoForNew;
import com.jg.weixue.model.Share;

/**
 * 加载分享数据，并把结果发给界面线程。
 */
class LoadShareTask implements Runnable {
    final VocationMyShareActivity activity;

    LoadShareTask(VocationMyShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.shareList = activity.shareService.getMyProductVocationnalShare(GetUserInfoForNew.getUserId(), GetUserInfoForNew.getSId(),
                String.valueOf(activity.page));
        Message msg = new Message();
        if (activity.shareList != null && activity.shareList.size() > 0 && TextUtils.isEmpty(((Share) activity.shareList.get(0)).getError())) {
            msg.what = 0;
        } else {
            msg.what = 1;
        }
        activity.uiHandler.sendMessage(msg);
    }
}
