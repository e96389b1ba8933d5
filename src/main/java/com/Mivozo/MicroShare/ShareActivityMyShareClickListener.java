/*
 * Opens MyShareActivity from the share activity's context when tapped.
 */
package com.Mivozo.MicroShare;

import android.content.Intent;
import android.view.View;

class ShareActivityMyShareClickListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareActivityMyShareClickListener(ShareActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        Intent myShare = new Intent(activity.mContext, MyShareActivity.class);
        activity.mContext.startActivity(myShare);
    }
}
