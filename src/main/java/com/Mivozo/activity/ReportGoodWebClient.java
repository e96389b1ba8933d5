/*
 * Web client for the good-report page. It hides the loading overlay and stops its spinner when a
 * page finishes, and also as soon as a link is clicked. Clicked links load in the same web view,
 * and nothing here shows the overlay again.
 */
package com.Mivozo.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ReportGoodWebClient extends WebViewClient {
    final ReportGoodActivity activity;


    ReportGoodWebClient(ReportGoodActivity reportgoodactivity) {
        activity = reportgoodactivity;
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
