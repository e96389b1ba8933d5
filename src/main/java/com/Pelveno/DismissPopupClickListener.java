/*
 * Cancel handler inside the viewer's popup: hides the activity's shared popupWindow and clears any
 * slide-in animation left on popupLayout by ShowPopupClickListener.
 */
package com.Pelveno;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener {
    final PDFViewActivity activity;

    DismissPopupClickListener(PDFViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        activity.popupLayout.clearAnimation();
    }
}
