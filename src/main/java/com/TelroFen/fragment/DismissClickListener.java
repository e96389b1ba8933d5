/*
 * Closes the dialog passed in at construction when its button is clicked, and does nothing else;
 * the fragment is stored but not used in onClick.
 */
package com.TelroFen.fragment;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final OSCourseDetailListFragment fragment;
    final Dialog dialog;

    DismissClickListener(
            OSCourseDetailListFragment paramOSCourseDetailListFragment,
            Dialog paramDialog) {
        this.fragment = paramOSCourseDetailListFragment;
        this.dialog = paramDialog;
    }

    public void onClick(View paramView) {
        this.dialog.dismiss();
    }
}
