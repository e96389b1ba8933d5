/*
 * Sizes the storage usage bar before each draw by setting the progress image's right edge to the
 * occupied fraction of the container's measured width.
 */
package com.TelroFen.activity;

import android.view.ViewTreeObserver;

class ProgressPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final OSCourseDownLoadManagerActivity downloadActivity;

    ProgressPreDrawListener(OSCourseDownLoadManagerActivity activity) {
        this.downloadActivity = activity;
    }

    public boolean onPreDraw() {
        int progressMaxWidth = this.downloadActivity.localDownloadProgressLayout.getMeasuredWidth();
        // The percentage is truncated to an int before scaling. For example, 30 of 120 used gives
        // 25, and a width of 400 gives a right edge of 100.
        this.downloadActivity.progressImage.setRight(progressMaxWidth * ((int) (1.0 * this.downloadActivity.occupiedSize / this.downloadActivity.totalSize * 100.0)) / 100);
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
