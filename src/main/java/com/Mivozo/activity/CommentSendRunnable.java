/*
 * Sends a comment with the book's product id and score from a background thread, stores the server
 * reply in the activity's result, then signals the activity's handler.
 */
package com.Mivozo.activity;

import com.Mivozo.service.ShelfCityService;
import com.Mivozo.utils.GetUserInfo;

class CommentSendRunnable implements Runnable {
    final BookCommentSendActivity activity;

    final String content;

    CommentSendRunnable(BookCommentSendActivity bk, String str) {
        activity = bk;
        content = str;
    }

    public void run() {
        // The service is created on first use and kept on the activity for later sends.
        if (activity.shelfCityService == null) {
            activity.shelfCityService = new ShelfCityService();
        }
        String uid = GetUserInfo.getInstance(activity).getUId();
        String sid = GetUserInfo.getInstance(activity).getSId();
        activity.result = activity.shelfCityService.sendComment(uid, sid, activity.book.getProductId(), content, String.valueOf(activity.score));

        // Only an exact "success" reply counts. isSending is set before message 0 is posted, so
        // the handler sees it. Anything else, including null, posts 1.
        if ("success".equals(activity.result)) {
            activity.isSending = true;
            activity.mHandler.sendEmptyMessage(0);
        } else {
            activity.mHandler.sendEmptyMessage(1);

        }
    }
}
