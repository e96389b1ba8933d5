/*
 * Finishes the image detail activity when the image transform completes in mode 2. Completions in
 * any other mode are ignored.
 */
package com.Mivozo.activity;

import com.Mivozo.widget.SmoothImageView;

class SmoothImageTransformListener implements SmoothImageView.TransformListener {
    final SpaceImageDetailActivity activity;

    SmoothImageTransformListener(SpaceImageDetailActivity sa) {
        activity = sa;
    }

    public void onTransformComplete(int mode) {
        if (mode == 2) {
            activity.finish();
        }
    }
}
