/*
 * Opens the share comment screen to write a new share, passing productId "0" and the want-share
 * text under "share". It uses request code 0 so the share screen gets the outcome in
 * onActivityResult.
 */
package com.TelroFen.activity;

import android.content.Intent;
import android.view.View;

import com.jg.weixue.R;

class ShareCommentClickListener implements View.OnClickListener {
    final OSShareActivity shareActivity;

    ShareCommentClickListener(OSShareActivity activity) {
        shareActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(shareActivity.mContext, OSShareCommentActivity.class);
        intent.putExtra("productId", "0");
        intent.putExtra("share", shareActivity.getResources().getString(R.string.want_share));
        shareActivity.startActivityForResult(intent, 0);
    }
}
