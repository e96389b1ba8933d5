/*
 * Listens for the comment broadcast from the course detail screen. On each one it raises the
 * course entity's stored count by one and shows the new value in the comment-count text view.
 */
package com.TelroFen.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CommentBroadcastReceiver extends BroadcastReceiver {
    final OSCourseDetailActivity detailActivity;

    CommentBroadcastReceiver(OSCourseDetailActivity activity) {
        this.detailActivity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        // Other actions delivered to this receiver are ignored.
        if ("COURSE_DETAIL_COMMENT_ACTION".equals(intent.getAction())) {
            // The count is kept as a string, so it is parsed, incremented and turned back into a
            // string, for example "4" becomes "5". A value that is not numeric makes parseInt
            // throw NumberFormatException.
            this.detailActivity.courseEntity.setSharecount((Integer.parseInt(this.detailActivity.courseEntity.getSharecount()) + 1) + "");
            this.detailActivity.commentNumTxt.setText(this.detailActivity.courseEntity.getSharecount());
        }
    }
}
