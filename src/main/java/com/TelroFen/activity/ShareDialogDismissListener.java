/*
 * Closes the share popup when clicked. It also clears the slide-in animation that
 * CourseDetailHandler started on popupLayout, so the next showing can start it again.
 */
package com.TelroFen.activity;

import android.view.View;

class ShareDialogDismissListener implements View.OnClickListener {
    final OSCourseDetailActivity detailActivity;

    ShareDialogDismissListener(OSCourseDetailActivity activity) {
        this.detailActivity = activity;
    }

    public void onClick(View view) {
        this.detailActivity.popupWindow.dismiss();
        this.detailActivity.popupLayout.clearAnimation();
    }
}
