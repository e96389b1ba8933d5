/*
 * Drives the comment-posting screen through messages on the main thread. Message 2 attaches the
 * uploaded pictures to the share content and sends it, either as a share when there is no tag or
 * as a comment when the tag is "Office". Messages 0 and 1 report the result. Both clear the
 * uploading flag, restore the finish button colour and close the loading dialog.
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

class CourseCommentHandler extends Handler {
    final OSCourseSendCommentActivity activity;

    CourseCommentHandler(OSCourseSendCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: // 评论上传成功
                activity.finishButton.setTextColor(Color.parseColor("#FFFFFF"));
                activity.uploading = false;
                UIUtils.closeLoadingDianlog();
                UIUtils.showToast(activity, "提交成功", 500);
                // RESULT_OK tells the calling screen that a comment was added, and the broadcast
                // tells any receiver registered for this action.
                activity.setResult(Activity.RESULT_OK);
                Intent intent = new Intent("COURSE_DETAIL_COMMENT_ACTION");
                activity.sendBroadcast(intent);
                activity.finish();
                break;
            case 1: // 评论上传失败
                activity.finishButton.setTextColor(Color.parseColor("#FFFFFF"));
                activity.uploading = false;
                UIUtils.closeLoadingDianlog();
                // An empty status means the server gave no reason, so a fixed resource string is
                // shown instead.
                if (TextUtils.isEmpty(activity.status)){
                    UIUtils.showToast(activity, activity.getResources().getString(R.string.not_support_face), 500);
                }else {
                    UIUtils.showToast(activity, activity.status + "", 500);
                }
                break;
            case 2:

                // The pictures are set first because both send calls read them back through
                // getPictures.
                activity.shareContent.setPictures(activity.uploadPictures);
                // With no tag, the title goes out along with the content. The "Office" path sends
                // only the content. A non-empty tag other than "Office" matches neither branch, so
                // nothing is sent.
                if(TextUtils.isEmpty(activity.tag)){
                    //上传评论
                    activity.sendShare(activity.productId, activity.shareContent.getSharetitle(), activity.shareContent.getSharecontent(), activity.shareContent.getPictures(), activity.shareContent.getCustomerid());
                }else if (activity.tag.equals("Office")){
                    activity.sendComment(activity.productId,activity.shareContent.getSharecontent(), activity.shareContent.getPictures(), activity.shareContent.getCustomerid());
                }
                break;
        }
        super.handleMessage(msg);
    }
}
