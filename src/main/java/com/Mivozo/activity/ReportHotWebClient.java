/*
 * Web client for the hot-report page. It hides the loading overlay and stops its spinner when a
 * page finishes, and also as soon as a link is clicked. Clicked links load in the same web view,
 * and nothing here shows the overlay again.
 */
package com.Mivozo.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ReportHotWebClient extends WebViewClient {
    final ReportHotActivity activity;

    ReportHotWebClient(ReportHotActivity reporthotactivity) {
        activity = reporthotactivity;
    }

    public boolean shouldOverrideUrlLoading(WebView webview, String s) {
        webview.loadUrl(s);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.progressWheel.stopSpinning();
        return true;
    }

    public void onPageFinished(WebView webview, String s) {
        super.onPageFinished(webview, s);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.progressWheel.stopSpinning();
    }
}
