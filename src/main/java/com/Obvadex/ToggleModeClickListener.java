/*
 * Flips editing mode on each click by passing the negation of the activity's isEditing flag to
 * setEditing.
 */
package com.Obvadex;

import android.view.View;

class ToggleModeClickListener implements View.OnClickListener {
    final MuPDFActivity activity;

    ToggleModeClickListener(MuPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setEditing(!activity.isEditing);
    }
}
