/*
 * Highlights the page indicator dot that matches the ViewPager's current page in
 * PhotoPickAcitivity, reading the dots from the activity's indicatorLayout.
 */
package com.Utils.imagePager.PhotoPager;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.jg.weixue.R;

class IndicatorPageListener implements ViewPager.OnPageChangeListener {
    final PhotoPickAcitivity activity;

    IndicatorPageListener(PhotoPickAcitivity aThis) {
        this.activity=aThis;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        for (int i = 0; i < activity.indicatorLayout.getChildCount(); i++) {
            ImageView imageView = (ImageView) activity.indicatorLayout.getChildAt(i).findViewById(R.id.doc_iamge);
            if (i == position) {
                imageView.setSelected(true);
            } else {
                imageView.setSelected(false);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
