/*
 * Makes the hardware back key step back through the WebView's page history, and leaves the
 * activity through onBackPressed only once there is no earlier page to return to.
 */
package com.Personal.activity;

import android.view.KeyEvent;
import android.view.View;

class CoursePracticeKeyListener implements View.OnKeyListener {
    final WebCoursePracticeActivity webCoursePracticeActivity;

    CoursePracticeKeyListener(WebCoursePracticeActivity activity) {
        webCoursePracticeActivity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handler = false;
        // Only the key-down event is acted on, so one press navigates once; the matching key-up is
        // not consumed and returns false.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webCoursePracticeActivity.webView.canGoBack()) {
                webCoursePracticeActivity.webView.goBack();
            } else {
                webCoursePracticeActivity.onBackPressed();
            }
            handler = true;
        }
        return handler;
    }
}
