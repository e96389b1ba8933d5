/*
 * Applies the outcome of a comment send. Message 0 closes the loading dialog, shows a success
 * toast, broadcasts a comment action, sets a result and finishes the activity. Message 1 closes
 * the dialog and shows an error toast.
 */
package com.Mivozo.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.Utils.UIUtils;

class CommentSendHandler extends Handler {
    final BookCommentSendActivity activity;

    CommentSendHandler(BookCommentSendActivity bk) {
        activity = bk;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                UIUtils.closeLoadingDianlog();
                UIUtils.showToast(activity, "提交成功", 500);
                Intent intent = new Intent("com.jg.book_phone.commen");
                activity.sendBroadcast(intent);
                intent.putExtra("isComment", activity.isSending);

                // The result code is the activity's maxLength value. The intent carries isComment,
                // which the sender thread set to true on success.
                activity.setResult(activity.maxLength, intent);
                activity.finish();
                break;
            case 1:
                UIUtils.closeLoadingDianlog();
                // Only the server's session message, saying the account may be logged in on
                // another device, is shown as is. Any other failure shows a toast saying emoji
                // sending is not supported.
                if (activity.result.equals("该账户可能在另一台设备上登录，是否要退出")) {
                    UIUtils.showToast(activity, activity.result, 500);
                } else {
                    UIUtils.showToast(activity, "暂不支持表情发送", 500);
                }
                break;
        }
    }
}
