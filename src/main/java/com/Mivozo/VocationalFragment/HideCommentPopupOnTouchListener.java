/*
 * Touch listener that hides the soft keyboard for the comment field and collapses the comment
 * layout. It returns false so the touched view still handles the event.
 */
package com.Mivozo.VocationalFragment;

import android.view.MotionEvent;
import android.view.View;

class HideCommentPopupOnTouchListener implements View.OnTouchListener {
    final VocationalDetailActivity activity;

    HideCommentPopupOnTouchListener(VocationalDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.keyboardHelper.hiddenKeyboard(activity.commentEdit);
        activity.commentLayout.setVisibility(View.GONE);
        return false;
    }
}
