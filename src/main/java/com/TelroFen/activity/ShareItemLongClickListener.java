/*
 * Handles a long press on a share row. A signed-in user, meaning a non-empty user id, gets a
 * dialog for that share with argument "1". Anyone else gets the login prompt.
 */
package com.TelroFen.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.AlroRio.GetUserInfoForNew;
import com.Utils.DialogUtils;
import com.Utils.LoginRemind;
import com.jg.weixue.model.Share;

class ShareItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final OSShareActivity shareActivity;

    ShareItemLongClickListener(OSShareActivity activity) {
        shareActivity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (!TextUtils.isEmpty(GetUserInfoForNew.getUserId())) {
            // Header rows come before the shares, so their count is subtracted to reach the
            // adapter index, e.g. one header and position 3 give index 2.
            Share share = shareActivity.shareAdapter.getShareList().get(position - shareActivity.shareListView.getHeaderViewsCount());
            DialogUtils.quavirenRemind((Activity) shareActivity.mContext, share.getId(), "1");
        } else {
            LoginRemind.loginRemind(shareActivity.mContext, 1);
        }
        // Returning true consumes the long press so no normal item click follows it.
        return true;
    }
}
