/*
 * Highlights the dot indicator that matches the selected image page, and gives every other dot the
 * plain background.
 */
package com.Mivozo.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.jg.weixue.R;

import java.util.List;

class ImagePagerPageChangeListener implements ViewPager.OnPageChangeListener {
    final ImagePagerActivity activity;
    final ImageView indicators[];
    final List list;

    ImagePagerPageChangeListener(ImagePagerActivity imagepageractivity, ImageView aimageview[], List list1) {
        activity = imagepageractivity;
        indicators = aimageview;
        list = list1;
    }

    public void onPageScrollStateChanged(int i) {
    }

    public void onPageScrolled(int i, float f, int j) {
    }

    public void onPageSelected(int i) {
        // The page index is reduced modulo the image count, so a pager with more positions than
        // images maps back onto the dots: with 3 images, page 4 lights dot 1. The list must not be
        // empty, since i % 0 throws ArithmeticException.
        for (int j = 0; j < indicators.length; j++)
            if (j == i % list.size())
                indicators[j].setBackgroundResource(R.drawable.bg_carousel_02);
            else
                indicators[j].setBackgroundResource(R.drawable.bg_carousel);

    }
}
