/*
 * Opens the send-comment screen when clicked, passing the current course's product id as the
 * "productId" extra. The course entity must already be loaded.
 */
package com.TelroFen.activity;

import android.content.Intent;
import android.view.View;

class CommentClickListener implements View.OnClickListener {
    final OSCourseDetailActivity detailActivity;

    CommentClickListener(OSCourseDetailActivity activity) {
        this.detailActivity = activity;
    }

    public void onClick(View view) {
        this.detailActivity.startActivity(new Intent(this.detailActivity, OSCourseSendCommentActivity.class).putExtra("productId", this.detailActivity.courseEntity.getProductId()));
    }
}
