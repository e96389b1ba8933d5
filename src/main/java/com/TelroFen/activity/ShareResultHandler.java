/*
 * Receives the result of a comment submission as a String in msg.obj. It hides the loader, then
 * calls onCommentSuccess for "success", or shows the comment box again with a toast for any other
 * value.
 */
package com.TelroFen.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.jg.weixue.R;

class ShareResultHandler extends Handler {
    final OSShareActivity activity;

    ShareResultHandler(OSShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String ret = (String) msg.obj;
        activity.loadingLayout.setVisibility(View.GONE);
        activity.loadingWheel.stopSpinning();
        // Calling equals on the literal keeps a null obj in the failure branch without throwing.
        if ("success".equals(ret)) {
            activity.onCommentSuccess();
        } else {
            activity.submitCommentLayout.setVisibility(View.VISIBLE);
            Toast.makeText(activity.mContext, activity.getResources().getString(R.string.not_support_face), Toast.LENGTH_SHORT).show();
        }
    }
}
