/*
 * Hides the focus picture screen's loading bar when the web view reports that a page has finished.
 * It then lets the base client do its default finish handling.
 */
package com.Mivozo.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class FocusPicWebViewClientBackup extends WebViewClient {
    final FocusPicActivity activity;

    FocusPicWebViewClientBackup(FocusPicActivity focuspicactivity) {
        activity = focuspicactivity;
    }

    public void onPageFinished(WebView webview, String s) {
        activity.loadingBar.setVisibility(View.GONE);
        super.onPageFinished(webview, s);
    }
}
