/*
 * Chrome client for the introduce fragment's web view. Its progress callback only calls the
 * default, so page progress is shown nowhere here.
 */
package com.TelroFen.fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class IntroduceChromeClient extends WebChromeClient {
	final OSCourseDetailIntroduceFragment introduceFragment;

	IntroduceChromeClient(
			final OSCourseDetailIntroduceFragment introduceFragment) {
		this.introduceFragment = introduceFragment;
	}

	// html加载进度
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
	}
}
