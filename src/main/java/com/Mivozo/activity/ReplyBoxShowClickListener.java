/*
 * Opens the reply box on the share detail screen. It shows the input and the overlay view, gives
 * the edit field focus and the keyboard, and marks the reply as aimed at the share itself.
 */
package com.Mivozo.activity;

import android.view.View;

import com.Utils.UIUtils;

class ReplyBoxShowClickListener implements View.OnClickListener {
    final SharedDetailActivity activity;

    ReplyBoxShowClickListener(SharedDetailActivity sa) {
        activity = sa;
    }

    public void onClick(View v) {
        activity.replyLayout.setVisibility(View.VISIBLE);
        activity.hideView.setVisibility(View.VISIBLE);
        activity.replyEdit.setFocusable(true);
        activity.replyEdit.setFocusableInTouchMode(true);
        // The focusable flags are set first because requestFocus has no effect on a view that is
        // not focusable.
        activity.replyEdit.requestFocus();
        UIUtils.showOrHideSystemKeyBoard(activity);

        activity.isReplyToShare = true;
    }
}
