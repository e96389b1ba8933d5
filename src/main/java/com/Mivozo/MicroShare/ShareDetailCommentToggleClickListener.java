/*
 * Delegates each tap to the activity's hiddenOrshowCommentBtn, which switches the comment button's
 * state.
 */
package com.Mivozo.MicroShare;

import android.view.View;

class ShareDetailCommentToggleClickListener implements View.OnClickListener {
    final ShareDetailActivity activity;

    ShareDetailCommentToggleClickListener(ShareDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hiddenOrshowCommentBtn();
    }
}
