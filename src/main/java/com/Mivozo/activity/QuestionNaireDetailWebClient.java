/*
 * Makes links on the questionnaire detail page open inside the same web view, by loading them here
 * and reporting the URL as handled.
 */
package com.Mivozo.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class QuestionNaireDetailWebClient extends WebViewClient {
    final QuestionNaireDetailActivity activity;

    QuestionNaireDetailWebClient(QuestionNaireDetailActivity questionnairedetailactivity) {
        activity = questionnairedetailactivity;
    }

    public boolean shouldOverrideUrlLoading(WebView webview, String s) {
        webview.loadUrl(s);
        return true;
    }
}
