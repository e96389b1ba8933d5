/*
 * Before each draw, sets the storage bar's width to the share of space in use. With usedSize 300,
 * totalSize 1200 and a 400-pixel layout, sum is 25 and the bar's right edge is set to 100.
 * Returning true lets the draw go ahead.
 */
package com.Personal.activity;

import android.view.ViewTreeObserver;

class LocalCacheProgressDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final PLocalCacheActivity localCacheActivity;

    LocalCacheProgressDrawListener(PLocalCacheActivity activity) {
        this.localCacheActivity = activity;
    }

    public boolean onPreDraw() {
        int ddWidth = localCacheActivity.progressLayout.getMeasuredWidth();
        int sum = (int) (((double) localCacheActivity.usedSize / (double) localCacheActivity.totalSize) * 100);
        localCacheActivity.progressImage.setRight(ddWidth * sum / 100);
        return true;
    }

}
