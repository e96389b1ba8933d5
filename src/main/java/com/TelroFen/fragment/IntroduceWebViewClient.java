/*
 * Drives the introduce fragment's loading overlay from web view page events. A page start shows
 * the spinner and a finish hides it. An error turns the overlay into a failure message with the
 * reload control hidden. loadFailed links the error and finish callbacks so a failed page keeps
 * its message.
 */
package com.TelroFen.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.jg.weixue.R;

class IntroduceWebViewClient extends WebViewClient {
	final OSCourseDetailIntroduceFragment introduceFragment;
	/**
	 * True from an error until the next page start, so the finish callback that follows an error
	 * leaves the overlay up.
	 */
	private boolean loadFailed;

	IntroduceWebViewClient(
			final OSCourseDetailIntroduceFragment introduceFragment) {
		this.introduceFragment = introduceFragment;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Every link loads inside this web view instead of going to another app.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		loadFailed = false;
		introduceFragment.loadingLayout.setVisibility(View.VISIBLE);
		introduceFragment.progressWheel.spin();
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (!loadFailed) {
			introduceFragment.loadingLayout.setVisibility(View.GONE);
		}
		// The spinner stops whether or not the load failed.
		introduceFragment.progressWheel.stopSpinning();
		super.onPageFinished(view, url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		loadFailed = true;
		introduceFragment.loadingLayout.setVisibility(View.VISIBLE);
		// The overlay holds both spinner and failure box: the spinner part is hidden and the
		// failure box shown.
		introduceFragment.loadingLayout.findViewById(R.id.progress_loading)
				.setVisibility(View.GONE);
		introduceFragment.loadingLayout.findViewById(R.id.msg_get_fail_lin)
				.setVisibility(View.VISIBLE);
		TextView reason = (TextView) introduceFragment.loadingLayout
				.findViewById(R.id.msg_get_fail_reason);
		reason.setText("加载失败了,请稍后重试");
		introduceFragment.loadingLayout.findViewById(
				R.id.msg_get_fail_afresh_load).setVisibility(View.GONE);
		super.onReceivedError(view, errorCode, description, failingUrl);
	}
}
