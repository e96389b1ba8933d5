package com.TelroFen.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hides the share screen's comment box on any touch of the view and returns false so the touch
 * still gets its normal handling.
 */
class ShareTouchListener implements View.OnTouchListener {
    final OSShareActivity shareActivity;

    ShareTouchListener(OSShareActivity activity) {
        shareActivity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        shareActivity.hideCommentBox();
        return false;
    }
}
