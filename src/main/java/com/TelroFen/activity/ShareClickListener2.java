/*
 * Starts the share flow when clicked. With a loaded course it requests the share URL for the
 * product id, and without one it posts code 8 so the handler reports that sharing is unavailable.
 */
package com.TelroFen.activity;

import android.view.View;

class ShareClickListener2 implements View.OnClickListener {
    final OSCourseDetailActivity detailActivity;

    ShareClickListener2(OSCourseDetailActivity activity) {
        this.detailActivity = activity;
    }

    public void onClick(View view) {
        if (this.detailActivity.courseEntity != null) {
            this.detailActivity.getShareUrlThread(this.detailActivity.courseEntity.getProductId());
        } else {
            this.detailActivity.handler.sendEmptyMessage(8);
        }
    }
}
