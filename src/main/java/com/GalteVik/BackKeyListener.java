/*
 * Key listener for the result WebView that makes the hardware back key step back through page
 * history while earlier pages exist.
 */
package com.GalteVik;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
    final QRCodeWebActivity activity;

    BackKeyListener(QRCodeWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK && activity.webView.canGoBack()) {
                activity.webView.goBack(); // goBack()表示返回WebView的上一页面
                return true;
            }
        }
        // Key-up events, other keys and back with no history return false, so the activity's own
        // back handling closes the page.
        return false;
    }
}
