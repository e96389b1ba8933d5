/*
 * Ties a progress bar to one image load: the bar appears when loading starts and is hidden when it
 * completes or fails.
 */
package com.Mivozo.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

/**
 * 图片加载监听器
 */
class ShareImageLoadingListener extends SimpleImageLoadingListener {
	final ProgressBar progressBar;
	final ShareSendImgActivity activity;

	ShareImageLoadingListener(ShareSendImgActivity activity,
			ProgressBar progressBar) {
		this.activity = activity;
		this.progressBar = progressBar;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		progressBar.setVisibility(View.VISIBLE);
	}

	/**
	 * onLoadingCancelled is inherited from SimpleImageLoadingListener, so a cancelled load leaves
	 * the bar as it is.
	 */
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		progressBar.setVisibility(View.GONE);
	}

}
