/*
 * Submit button for the comment box on the share screen. Blank or whitespace-only input gets a
 * toast and nothing is sent. Otherwise the loading spinner is shown at speed 4, the comment box is
 * hidden and ShareCommentSubmitTask runs on a new thread.
 */
package com.TelroFen.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.jg.weixue.R;

class ShareCommentSubmitListener implements View.OnClickListener {
    final OSShareActivity shareActivity;

    ShareCommentSubmitListener(OSShareActivity activity) {
        shareActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // trim makes whitespace-only input count as empty, and the return keeps the send thread
        // from starting.
        if (TextUtils.isEmpty(shareActivity.commentInput.getText().toString().trim())) {
            Toast.makeText(shareActivity.mContext, shareActivity.getResources().getString(R.string.share_comment_is_null), Toast.LENGTH_SHORT).show();
            return;
        } else {
            shareActivity.loadingLayout.setVisibility(View.VISIBLE);
            shareActivity.loadingWheel.setSpinSpeed(4);
            shareActivity.loadingWheel.spin();
            shareActivity.hideCommentBox();
        }
        // The send runs on its own thread; its result comes back through the activity's handler.
        new Thread(new ShareCommentSubmitTask(this)).start();
    }
}
