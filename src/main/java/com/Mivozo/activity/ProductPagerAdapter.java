/*
 * Pager adapter that serves fragments from the list given at construction, so page i is
 * fragments.get(i) and the page count is the list size.
 */
package com.Mivozo.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

class ProductPagerAdapter extends FragmentPagerAdapter {
	final List<Fragment> fragments;

	ProductPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
