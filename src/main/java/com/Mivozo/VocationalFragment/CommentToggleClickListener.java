/*
 * Click handler that keeps no state and forwards each tap to hiddenOrshowCommentBtn on the detail
 * activity.
 */
package com.Mivozo.VocationalFragment;

import android.view.View;

class CommentToggleClickListener implements View.OnClickListener {
    final VocationalDetailActivity activity;

    CommentToggleClickListener(VocationalDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hiddenOrshowCommentBtn();
    }
}
