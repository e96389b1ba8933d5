/*
 * Shows one interaction item (a school game) in a WebView: the page at the model's URL, with the
 * loading overlay while each page loads and links kept inside this screen.
 */
package com.Mivozo.Interaction;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BravaRo.StatisticalBaseActivity;
import com.LoadingProgress.ProgressWheel;
import com.jg.weixue.R;

/**
 * Fills the activityName field it inherits with the school-interaction label plus the item title.
 */
public class InteractionDetailActivity extends StatisticalBaseActivity {

    LinearLayout loadingLayout;
    ProgressWheel progressWheel;
    WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interaction_detail);
        // The intent must carry an InteractionModel under MicroInterationModelName; its title and
        // URL are read right away.
        InteractionModel model = (InteractionModel) getIntent().getSerializableExtra(InteractionModel.MicroInterationModelName);
        loadingLayout = (LinearLayout) findViewById(R.id.progress_loading_layout);
        progressWheel = (ProgressWheel) findViewById(R.id.progress_loading_view);
        progressWheel.setSpinSpeed(4);
        ((TextView) findViewById(R.id.interaction_detail_title)).setText(model.getTitle());
        activityName = getResources().getString(R.string.our_school_interact) + ": " + model.getTitle();
        webView = (WebView) findViewById(R.id.interaction_detail_webview);
        // JavaScript stays on for every page this WebView loads, including pages reached through
        // links.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new InteractionDetailWebViewClient(this));
        webView.loadUrl(model.getUrl());
    }

    /**
     * Takes a View so it can act as a click handler; it behaves the same as the system back key.
     */
    public void InteractionBackOnClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's history and leaves only when there is none, e.g.
        // after two followed links, two presses go back and the third closes the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the spinner when the screen pauses, so it does not keep animating while hidden.
        progressWheel.stopSpinning();
    }
}
