/*
 * Keeps link navigation inside the detail WebView and ties the loading overlay to the page: a
 * finished load hides it and starts loading reviews for the activity's current page, while a load
 * error only hides it.
 */
package com.Mivozo.information.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class DetailWebViewClient extends WebViewClient {
   final WebInfoDetailActivity activity;

   DetailWebViewClient(WebInfoDetailActivity activity) {
      this.activity = activity;
   }

   public void onPageFinished(WebView view, String url) {
      this.activity.loadingLayout.setVisibility(View.GONE);
      this.activity.loadingWheel.stopSpinning();
      this.activity.loadReviews(this.activity.page);
      super.onPageFinished(view, url);
   }

   public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      this.activity.loadingLayout.setVisibility(View.GONE);
      this.activity.loadingWheel.stopSpinning();
      super.onReceivedError(view, errorCode, description, failingUrl);
   }

   /**
    * Loading the URL into the same view and returning true keeps the system from handing the link
    * to another app.
    */
   public boolean shouldOverrideUrlLoading(WebView view, String url) {
      view.loadUrl(url);
      return true;
   }
}
