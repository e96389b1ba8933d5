/*
 * Keeps the tab highlight on the page the user swipes to by passing the selected index to
 * selectTab.
 */
package com.Mivozo.activity;

import android.support.v4.view.ViewPager;

class ProductPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final ProductDetailActivity detailActivity;

	ProductPageChangeListener(ProductDetailActivity activity) {
		detailActivity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		detailActivity.selectTab(position);
	}
}
