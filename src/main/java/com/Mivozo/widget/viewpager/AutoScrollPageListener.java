package com.Mivozo.widget.viewpager;

import android.support.v4.view.ViewPager;

/**
 * 轮播翻页时更新指示圆点
 */
class AutoScrollPageListener extends ViewPager.SimpleOnPageChangeListener {

	final AutoScrollViewPager pager;

	AutoScrollPageListener(AutoScrollViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void onPageSelected(int position) {
		pager.selectDot(position);
	}
}
