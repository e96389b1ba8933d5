/*
 * Background job that posts the comment field's text as a reply to the current share. It reports
 * to the activity's handler with code 0 or 1 and a "result" string in the bundle.
 */
package com.Mivozo.VocationalFragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

class SendReplyTask implements Runnable {
    final VocationalDetailActivity activity;

    SendReplyTask(VocationalDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String result = activity.productService.sendReply("0", activity.share.getId(), activity.commentEdit.getText().toString(),
                activity.userInfo.getUserId(), activity.userInfo.getSId());
        Message msg = new Message();
        Bundle bundle = new Bundle();
        // Matching ignores case. A reply containing "success" counts as success and sends an empty
        // result. Any other non-empty reply fails and passes its text on, unless that text
        // contains "error", in which case the text is blanked.
        if (!TextUtils.isEmpty(result)) {
            if (result.toLowerCase().contains("success")) {
                msg.what = 0;
                result = "";
            } else {
                msg.what = 1;
                if (result.toLowerCase().contains("error")) {
                    result = "";
                }
            }
        } else {
            // A null or empty reply counts as a connection failure and carries a fixed message.
            msg.what = 1;
            result = "连接服务器出错";
        }

        bundle.putString("result", result);
        msg.setData(bundle);
        activity.handler.sendMessage(msg);
    }
}
