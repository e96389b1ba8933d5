/*
 * Switches the activity's top bar into annotation mode on click.
 */
package com.Obvadex;

import android.view.View;

class AnnotModeClickListener implements View.OnClickListener {
    final MuPDFActivity activity;

    AnnotModeClickListener(MuPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.topBarMode = MuPDFActivity.TopBarMode.Annot;
        // The switcher's child order must match the TopBarMode constants, since the enum ordinal
        // picks which child is shown.
        activity.topBarSwitcher.setDisplayedChild(activity.topBarMode.ordinal());
    }
}
