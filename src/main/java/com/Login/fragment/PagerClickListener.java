/*
 * Opens the picture detail screen for a tapped carousel page, passing the matching entry of the
 * fragment's pictures list as the "pic" extra.
 */
package com.Login.fragment;

import android.content.Intent;

import com.Mivozo.activity.FocusPicActivity;
import com.Mivozo.widget.viewpager.AutoScrollViewPager;

class PagerClickListener implements AutoScrollViewPager.OnPagerClickCallback {
	final OSMainFragment fragment;

	PagerClickListener(OSMainFragment fragment) {
		this.fragment=fragment;
	}

	/**
	 * 轮播图片的点击事件
	 * 
	 * @param pagerIndex
	 *            点击项所在position
	 */
	@Override
	public void onPagerClick(int pagerIndex) {
		// pagerIndex is used directly as the list index, so page 0 opens the first picture.
		fragment.startActivity(new Intent(fragment.getActivity(), FocusPicActivity.class).putExtra("pic", fragment.pictures.get(pagerIndex)));
	}
}
