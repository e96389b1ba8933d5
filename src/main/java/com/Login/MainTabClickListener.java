/*
 * Forwards a click on any bottom tab to selectTab with the clicked view; one instance serves all
 * four tabs.
 */
package com.Login;

import android.view.View;

/**
 * 主界面底部标签的点击：显示该标签的页面
 */
class MainTabClickListener implements View.OnClickListener {
	final MainTabActivity mainTabActivity;

	MainTabClickListener(MainTabActivity activity) {
		mainTabActivity = activity;
	}

	@Override
	public void onClick(View v) {
		mainTabActivity.selectTab(v);
	}
}
