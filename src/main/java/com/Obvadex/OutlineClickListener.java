/*
 * Opens the outline screen when the document has an outline and does nothing when the core returns
 * null. The items travel through the shared OutlineActivityData holder, not through the intent,
 * and request code 0 is used.
 */
package com.Obvadex;

import android.content.Intent;
import android.view.View;

class OutlineClickListener implements View.OnClickListener {
    final MuPDFActivity activity;

    OutlineClickListener(MuPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OutlineItem[] outline = activity.muPdfCore.getOutline();
        if (outline != null) {
            OutlineActivityData.get().items = outline;
            Intent intent = new Intent(activity, OutlineActivity.class);
            activity.startActivityForResult(intent, 0);
        }
    }
}
