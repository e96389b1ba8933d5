/*
 * Confirms clearing the local cache: it dismisses the confirmation dialog, shows a non-cancelable
 * "clearing" loading dialog and posts message 0, which makes LocalCacheHandler delete the cached
 * chapters and then close that loading dialog.
 */
package com.Personal.activity;

import android.app.Dialog;
import android.view.View;

import com.Utils.UIUtils;

class ConfirmClearClickListener implements View.OnClickListener {
    final PLocalCacheActivity localCacheActivity;
    final Dialog dialog;

    ConfirmClearClickListener(PLocalCacheActivity activity, Dialog dialog) {
        this.localCacheActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        UIUtils.showLoadingDialog(localCacheActivity, "", "正在清除...", false);
        localCacheActivity.handler.sendEmptyMessage(0);
    }
}
