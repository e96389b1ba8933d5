/*
 * Retry handler for the news list: hides the error layout, shows a spinning loader, resets the
 * shared page counter to 1 and reloads.
 */
package com.Login.fragment;

import android.view.View;

/**
 * 刷新监听
 */
class RefreshClickListener implements View.OnClickListener {
	final InfoMainFragment fragment;

	RefreshClickListener(InfoMainFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.mainNetErrorLayout.setVisibility(View.GONE);
		fragment.loadingLayout.setVisibility(View.VISIBLE);
		fragment.progressWheel.spin();
		// Resetting before refreshData means the next news fetch asks for page 1.
		InfoMainFragment.page = 1;
		fragment.refreshData();
	}
}
