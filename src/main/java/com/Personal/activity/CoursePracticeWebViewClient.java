/*
 * Keeps link navigation inside the practice WebView and ties the activity's loading overlay and
 * spinning wheel to page loads: both are shown when a page starts loading and hidden when it
 * finishes.
 */
package com.Personal.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class CoursePracticeWebViewClient extends WebViewClient {
    final WebCoursePracticeActivity webCoursePracticeActivity;

    CoursePracticeWebViewClient(WebCoursePracticeActivity activity) {
        webCoursePracticeActivity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        webCoursePracticeActivity.loadingLayout.setVisibility(View.GONE);
        webCoursePracticeActivity.progressWheel.stopSpinning();
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        webCoursePracticeActivity.loadingLayout.setVisibility(View.VISIBLE);
        webCoursePracticeActivity.progressWheel.spin();
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        webCoursePracticeActivity.loadingLayout.setVisibility(View.GONE);
        webCoursePracticeActivity.progressWheel.stopSpinning();
        super.onPageFinished(view, url);

    }
}
