/*
 * Web page shown for scanned text that is not a command: the "code" extra is loaded as a URL with
 * JavaScript and zoom enabled, and local file access is turned off. tel: links open the dialer,
 * other links stay in this WebView, the back key steps through page history, and the WebView is
 * paused and resumed with the activity.
 */
package com.GalteVik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.jg.weixue.R;

public class QRCodeWebActivity extends Activity {

    WebView webView;
    ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_web);
        Intent intent = getIntent();
        String url = intent.getStringExtra("code");
        // A missing or empty extra falls back to a fixed home page, so loadUrl always gets a
        // value.
        if (TextUtils.isEmpty(url)) {
            url = "http://www.campus.example";
        }
        webView = (WebView) findViewById(R.id.qr_code_web_view);
        progressBar = (ProgressBar) findViewById(R.id.qr_code_progress_web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件。
        webSettings.setAllowFileAccess(false);// 不允许访问本地文件
        webSettings.setJavaScriptEnabled(true);//支持JS
        // 使用宽视图并缩放到概述
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        /**
         * 拦截 tel: 链接并拨打电话，其余链接在本WebView中打开
         */
        webView.setWebViewClient(new UrlOverrideWebViewClient(this));
        // 设置WebChromeClient，用于显示加载进度
        webView.setWebChromeClient(new ProgressWebChromeClient(this));
        // The listener reads the webView field, so webView must be assigned before any key event
        // arrives.
        webView.setOnKeyListener(new BackKeyListener(this));
        webView.loadUrl(url);
    }

    /**
     * 返回事件,返回给二维码扫描界面
     */
    public void qrCodeBackOnClick(View v) {
        // Leaving this page returns to the scanner beneath it, which reopens the camera in its
        // onResume.
        onBackPressed();
    }

    @Override
    protected void onPause() {
        // Pausing the WebView with the activity pauses its page work while the page is hidden.
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        webView.onResume();
        super.onResume();
    }
}
