/*
 * Main-thread handler on the share comment screen that receives the outcome of
 * ShareContentUploadTask. Both outcomes restore the finish button's white text, clear isSubmitting
 * and close the loading dialog. Message 0 reports success, returns RESULT_OK, sends a broadcast
 * and closes the screen. Message 1 shows the failure text, and any other message is ignored.
 */
package com.TelroFen.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.Utils.UIUtils;
import com.jg.weixue.R;

class ShareCommentHandler extends Handler {
    final OSShareCommentActivity commentActivity;

    ShareCommentHandler(OSShareCommentActivity activity) {
        commentActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                commentActivity.finishButton.setTextColor(Color.parseColor("#FFFFFF"));
                // Clearing isSubmitting lets the user submit again after either outcome.
                commentActivity.isSubmitting = false;
                UIUtils.closeLoadingDianlog();
                UIUtils.showToast(commentActivity, "提交成功", 500);
                // The result is set before finish so the opening screen receives RESULT_OK.
                commentActivity.setResult(Activity.RESULT_OK);
                // Registered receivers for this action are notified that a share was posted.
                Intent intent = new Intent("com.jg.book_phone.question");
                commentActivity.sendBroadcast(intent);
                commentActivity.finish();
                break;
            case 1:
                commentActivity.finishButton.setTextColor(Color.parseColor("#FFFFFF"));
                commentActivity.isSubmitting = false;
                UIUtils.closeLoadingDianlog();
                // An empty status shows the generic not-support-face message; otherwise the
                // service's own status text is shown.
                if (TextUtils.isEmpty(commentActivity.status)) {
                    UIUtils.showToast(commentActivity, commentActivity.getResources().getString(R.string.not_support_face), 500);
                } else {
                    UIUtils.showToast(commentActivity, "" + commentActivity.status, 500);
                }
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
