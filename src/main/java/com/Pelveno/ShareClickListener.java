/*
 * Save-to-cloud action in the viewer popup: closes the popup, then passes the activity's type, id
 * and disk flag to ToCloudUtils.shareToCloud with an empty picture path.
 */
package com.Pelveno;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final PDFViewActivity activity;

    ShareClickListener(PDFViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        activity.popupLayout.clearAnimation();

        ToCloudUtils.shareToCloud(activity.context, activity.type, activity.id, "", activity.isDiskFlag);
    }
}
