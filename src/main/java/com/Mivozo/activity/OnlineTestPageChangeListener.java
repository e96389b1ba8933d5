/*
 * Keeps the online test tab header in step with the pager. It stores the selected index in
 * currentIndex and picks the matching tab: page 0 selects the right tab, and every other page
 * selects the left one.
 */
package com.Mivozo.activity;

import android.support.v4.view.ViewPager;

class OnlineTestPageChangeListener implements ViewPager.OnPageChangeListener {
    final OnlineTestActivity activity;

    OnlineTestPageChangeListener(OnlineTestActivity onlinetestactivity) {
        activity = onlinetestactivity;
    }

    public void onPageScrollStateChanged(int i) {
    }

    public void onPageScrolled(int i, float f, int j) {
    }

    public void onPageSelected(int i) {
        activity.currentIndex = i;
        if (i == 0)
            activity.selectRightTab();
        else
            activity.selectLeftTab();
    }
}
