/*
 * Touch listener with the same effect as HideCommentPopupOnTouchListener. It closes the keyboard
 * for commentEdit and hides commentLayout, then returns false so the event is not consumed.
 */
package com.Mivozo.VocationalFragment;

import android.view.MotionEvent;
import android.view.View;

class HideKeyboardOnTouchListener implements View.OnTouchListener {
    final VocationalDetailActivity activity;

    HideKeyboardOnTouchListener(VocationalDetailActivity actvity) {
        this.activity = actvity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.keyboardHelper.hiddenKeyboard(activity.commentEdit);
        activity.commentLayout.setVisibility(View.GONE);
        return false;
    }
}
