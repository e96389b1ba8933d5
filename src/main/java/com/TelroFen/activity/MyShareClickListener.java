/*
 * Opens the "my shares" list from the share screen, passing a title taken from resources and tag
 * "0". The screen is started for a result with commentRequestCode.
 */
package com.TelroFen.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.Mivozo.MicroShare.MicroShareMyShareActivity;
import com.jg.weixue.R;

class MyShareClickListener implements View.OnClickListener {
    final OSShareActivity shareActivity;

    MyShareClickListener(OSShareActivity activity) {
        shareActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // mContext must be an Activity, since the launch casts it to call startActivityForResult.
        Intent in = new Intent(shareActivity.mContext, MicroShareMyShareActivity.class);
        in.putExtra("titleName", shareActivity.getResources().getString(R.string.my_share));
        in.putExtra("tag", "0");
        ((Activity) shareActivity.mContext).startActivityForResult(in, shareActivity.commentRequestCode);
    }
}
