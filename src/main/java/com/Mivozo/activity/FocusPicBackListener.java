/*
 * Handles the back button on the focus picture web page. It steps back through the web view's
 * history while any is left, and closes the screen only when there is none.
 */
package com.Mivozo.activity;

import android.view.View;

class FocusPicBackListener implements View.OnClickListener {
    final FocusPicActivity activity;

    FocusPicBackListener(FocusPicActivity focuspicactivity) {
        activity = focuspicactivity;
    }

    public void onClick(View view) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
            return;
        } else {
            activity.finish();
            return;
        }
    }
}
