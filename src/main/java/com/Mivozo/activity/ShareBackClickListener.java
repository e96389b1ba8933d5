/*
 * Back button on the share search screen: it clears the search text and hides the keyboard before
 * passing on to normal back handling.
 */
package com.Mivozo.activity;

import android.view.View;

import com.Utils.UIUtils;

class ShareBackClickListener implements View.OnClickListener {
    final BookShareFragmentActivity activity;

    ShareBackClickListener(BookShareFragmentActivity bo) {
        activity = bo;
    }

    public void onClick(View v) {
        activity.searchEdit.setText("");
        UIUtils.hideSystemKeyBoard(activity, activity.searchEdit);
        activity.onBackPressed();
    }
}
