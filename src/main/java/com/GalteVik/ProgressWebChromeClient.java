/*
 * Chrome client that mirrors page load progress from 0 to 100 into the activity's progress bar and
 * hides the bar once loading reaches 100.
 */
package com.GalteVik;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressWebChromeClient extends WebChromeClient {
    final QRCodeWebActivity activity;

    ProgressWebChromeClient(QRCodeWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
        /**
         * 当前已经设置进度为100，直接隐藏
         */
        if (newProgress == 100) {
            // Nothing shown here makes the bar visible again, so later navigations do not show
            // progress.
            activity.progressBar.setVisibility(View.GONE);
        }
        super.onProgressChanged(view, newProgress);
    }

}
