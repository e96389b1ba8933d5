/*
 * Keeps link navigation inside the detail screen's WebView and shows that screen's loading overlay
 * while each page loads.
 */
package com.Mivozo.Interaction;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class InteractionDetailWebViewClient extends WebViewClient {
    final InteractionDetailActivity activity;

    InteractionDetailWebViewClient(InteractionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps followed links in this WebView instead of
        // handing them to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The overlay is shown again for each new page load, including followed links.
        activity.loadingLayout.setVisibility(View.VISIBLE);
        activity.progressWheel.spin();
        super.onPageStarted(view, url, favicon);

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.progressWheel.stopSpinning();
        super.onPageFinished(view, url);
    }

}
