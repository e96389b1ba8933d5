/*
 * Sends a reply in the background, either to the share itself or, with a "回复 name : " prefix, to
 * the comment at currentIndex. It then posts 3 if the reply text contains "success" in any letter
 * case, else 4.
 */
package com.Mivozo.activity;

class ShareReplyRunnable implements Runnable {
    final SharedDetailActivity activity;

    final String content;

    ShareReplyRunnable(SharedDetailActivity sa, String str) {
        activity = sa;
        content = str;
    }

    public void run() {
        // isReplyToShare is set by the reply-box listener when the box is opened for the share.
        if (activity.isReplyToShare) {
            activity.result = activity.service.sendReply(activity.share.getProductId(), activity.share.getId(), content, activity.userId, activity.sId);
        } else {

            activity.result = activity.service.sendReply(activity.share.getProductId(), activity.replies.get(activity.currentIndex).getId(), "回复 " + activity.replies.get(activity.currentIndex).getShareByUserName() + " : " + content, activity.userId, activity.sId);
        }
        if (activity.result.toLowerCase().contains("success")) {
            activity.mHandler.sendEmptyMessage(3);
        } else {
            activity.mHandler.sendEmptyMessage(4);
        }

    }
}
