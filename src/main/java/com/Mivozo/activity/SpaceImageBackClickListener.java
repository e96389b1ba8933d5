/*
 * Back button on the image detail screen, which leaves through the activity's exitWithAnimation
 * method.
 */
package com.Mivozo.activity;

import android.view.View;

class SpaceImageBackClickListener implements View.OnClickListener {
    final SpaceImageDetailActivity activity;

    SpaceImageBackClickListener(SpaceImageDetailActivity sa) {
        activity = sa;
    }

    public void onClick(View v) {
        activity.exitWithAnimation();
    }
}
