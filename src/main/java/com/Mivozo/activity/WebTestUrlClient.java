/*
 * Keeps every link inside the same WebView by loading it there and returning true. It hides the
 * progress and tip views both when a link is followed and when a page finishes loading.
 */
package com.Mivozo.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebTestUrlClient extends WebViewClient {
    final WebOnlineTestDetailActivity activity;

    WebTestUrlClient(WebOnlineTestDetailActivity web) {
        activity = web;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        activity.progressView.setVisibility(View.GONE);
        activity.tipView.setVisibility(View.GONE);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressView.setVisibility(View.GONE);
        activity.tipView.setVisibility(View.GONE);
    }
}
