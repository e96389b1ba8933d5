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
        activity.keyboardUtils.hiddenKeyboard(activity.commentEdit);
        activity.commentPopup.setVisibility(View.GONE);
        return false;
    }
}
