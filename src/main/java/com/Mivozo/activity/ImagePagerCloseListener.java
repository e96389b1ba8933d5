/*
 * Click listener that closes the image pager screen, reaching the activity through the pager
 * adapter it was built with.
 */
package com.Mivozo.activity;

import android.view.View;

class ImagePagerCloseListener implements View.OnClickListener {
    final ImagePagerActivity.ImagePagerAdapter holder;

    ImagePagerCloseListener(ImagePagerActivity.ImagePagerAdapter imagepageradapter) {
        holder = imagepageradapter;
    }

    public void onClick(View view) {
        android.app.Activity activity = holder.activity;
        activity.finish();
    }
}
