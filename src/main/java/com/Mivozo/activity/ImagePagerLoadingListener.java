/*
 * Ties one page's progress bar to its image load through Universal Image Loader callbacks. The bar
 * is shown when the load starts and hidden when the load either completes or fails. Because
 * failure hides it too, a broken image does not leave the spinner running.
 */
package com.Mivozo.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

class ImagePagerLoadingListener extends SimpleImageLoadingListener {
    final ImagePagerActivity.ImagePagerAdapter holder;
    final ProgressBar progressBar;

    ImagePagerLoadingListener(ImagePagerActivity.ImagePagerAdapter imagepageradapter, ProgressBar progressbar) {
        holder = imagepageradapter;
        progressBar = progressbar;
    }

    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        progressBar.setVisibility(View.GONE);
    }

    public void onLoadingFailed(String s, View view, FailReason failreason) {
        progressBar.setVisibility(View.GONE);
    }

    public void onLoadingStarted(String s, View view) {
        progressBar.setVisibility(View.VISIBLE);
    }
}
