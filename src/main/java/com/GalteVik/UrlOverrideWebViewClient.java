/*
 * WebView client that keeps navigation inside the scan result page, except for tel: links, which
 * open the phone dialer.
 */
package com.GalteVik;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlOverrideWebViewClient extends WebViewClient {
    final QRCodeWebActivity activity;

    UrlOverrideWebViewClient(QRCodeWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("tel:")) {
            // Removes the four-character "tel:" prefix: "tel:12345" gives "12345", which is
            // rebuilt into a dial URI.
            String tel = url.substring(4, url.length());
            Intent intent = new Intent();
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + tel));
            activity.startActivity(intent);
        } else {
            view.loadUrl(url);
        }
        // Returning true in both branches means the WebView never loads a URL by itself; every
        // link goes through the code above.
        return true;
    }

}
