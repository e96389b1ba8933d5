/*
 * Search button handler that runs the same search as the keyboard's search action.
 */
package com.Mivozo.activity;

import android.view.View;

class ShareSearchClickListener implements View.OnClickListener {
    final BookShareFragmentActivity activity;

    ShareSearchClickListener(BookShareFragmentActivity bo) {
        activity = bo;
    }

    public void onClick(View v) {
        activity.search();
    }
}
