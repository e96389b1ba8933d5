/*
 * Web client for the online test detail page. Clicked links load in this same web view, and the
 * loading overlay with its spinner is shown when each page starts and hidden when it finishes.
 */
package com.Mivozo.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class OnlineTestDetailWebClient extends WebViewClient {
    final OnlineTestDetailActivity activity;

    OnlineTestDetailWebClient(OnlineTestDetailActivity onlinetestdetailactivity) {
        activity = onlinetestdetailactivity;
    }

    public boolean shouldOverrideUrlLoading(WebView webview, String s) {
        webview.loadUrl(s);
        // True marks the URL as handled, because loadUrl above has already started it.
        return true;
    }

    public void onPageStarted(WebView webview, String s, Bitmap bitmap) {
        activity.loadingLayout.setVisibility(View.VISIBLE);
        activity.progressWheel.spin();
        super.onPageStarted(webview, s, bitmap);
    }

    public void onPageFinished(WebView webview, String s) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.progressWheel.stopSpinning();
        super.onPageFinished(webview, s);
    }
}
