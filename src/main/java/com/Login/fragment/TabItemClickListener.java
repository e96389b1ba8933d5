/*
 * Opens a tapped module tile: it reads the name, code and web address of the tab at that position
 * in gridTabs and passes them to openEnterpriseTab.
 */
package com.Login.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.EnterpriseControl.EnterpriseModelTab;

/**
 * 模块导航点击监听事件
 */
class TabItemClickListener implements AdapterView.OnItemClickListener {
	final OSMainFragment fragment;

	TabItemClickListener(OSMainFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
		// gridTabs is read before the switch, so the position must be inside the list even for
		// taps the switch ignores.
		EnterpriseModelTab itemTab = fragment.gridTabs.get(position);
		String tabName = itemTab.getName();
		String tabCode = itemTab.getCode();
		String webUrl = itemTab.getWebUrl();
		// Positions 0 to 9 all make the same call; position 10 or beyond falls to default, so the
		// eleventh tile opens nothing.
		switch (position) {
		case 0:
			fragment.openEnterpriseTab(tabName, tabCode, webUrl);
			break;
		case 1:
			fragment.openEnterpriseTab(tabName, tabCode, webUrl);
			break;
		case 2:
			fragment.openEnterpriseTab(tabName, tabCode, webUrl);
			break;
		case 3:
			fragment.openEnterpriseTab(tabName, tabCode, webUrl);
			break;
		case 4:
			fragment.openEnterpriseTab(tabName, tabCode, webUrl);
			break;
		case 5:
			fragment.openEnterpriseTab(tabName, tabCode, webUrl);
			break;
		case 6:
			fragment.openEnterpriseTab(tabName, tabCode, webUrl);
			break;
		case 7:
			fragment.openEnterpriseTab(tabName, tabCode, webUrl);
			break;
		case 8:
			fragment.openEnterpriseTab(tabName, tabCode, webUrl);
			break;
		case 9:
			fragment.openEnterpriseTab(tabName, tabCode, webUrl);
			break;
		default:
			break;
		}
	}
}
