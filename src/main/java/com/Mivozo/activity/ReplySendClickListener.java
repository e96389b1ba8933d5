/*
 * Handles the reply send button. Blank input gets a toast; otherwise the reply box is cleared and
 * hidden, a loading dialog is shown, and the text goes to one of two paths chosen by the
 * activity's tag.
 */
package com.Mivozo.activity;

import android.text.TextUtils;
import android.view.View;

import com.Utils.UIUtils;
import com.Mivozo.utils.StringUtil;

class ReplySendClickListener implements View.OnClickListener {
    final SharedDetailActivity activity;

    ReplySendClickListener(SharedDetailActivity sa) {
        activity = sa;
    }

    public void onClick(View v) {
        String content;
        // Because of the trim, input made only of spaces counts as empty.
        content = activity.replyEdit.getText().toString().trim();
        if (StringUtil.isNotEmpty(content)) {
            activity.replyEdit.setText("");
            UIUtils.showLoadingDialog(activity, null, "提交中...", false);
            UIUtils.hideSystemKeyBoard(activity, activity.replyEdit);
            activity.replyLayout.setVisibility(View.GONE);
            activity.hideView.setVisibility(View.GONE);

            // With no tag, the reply goes through the activity's background posting path.
            if (TextUtils.isEmpty(activity.tag)) {

                activity.postReplyInBackground(content);

            } else if (activity.tag.equals("Office")) {

                // With the tag "Office", a reply to the share is added directly. A reply to a
                // comment is first sent through the service with a "回复 name : " prefix ("回复" means
                // reply) and then added under the comment's id.
                if (activity.isReplyToShare) {
                    activity.addReplyShare(activity.share.getProductId(), content, activity.share.getId());
                } else {
                    // This service call runs on the thread that handles the click, and its result
                    // is stored on the activity.
                    activity.result = activity.service.sendReply(activity.share.getProductId(), activity.replies.get(activity.currentIndex).getId(), "回复 " + activity.replies.get(activity.currentIndex).getShareByUserName() + " : " + String.valueOf(content), activity.userId, activity.sId);
                    activity.addReplyShare(activity.share.getProductId(), "回复 " + activity.replies.get(activity.currentIndex).getShareByUserName() + " : " + String.valueOf(content), activity.replies.get(activity.currentIndex).getId());
                }

            }
        } else {
            UIUtils.showToast(activity, "回复不能为空", 500);
        }
    }
}
