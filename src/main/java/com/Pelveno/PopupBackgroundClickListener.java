/*
 * Handles taps on the popup's background area: hides the activity's popupWindow and clears
 * popupLayout's animation, just as the cancel handler does.
 */
package com.Pelveno;

import android.view.View;

class PopupBackgroundClickListener implements View.OnClickListener {
    final PDFViewActivity activity;

    PopupBackgroundClickListener(PDFViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        activity.popupLayout.clearAnimation();
    }
}
