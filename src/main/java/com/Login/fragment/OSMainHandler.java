/*
 * Applies OSMainFragment's background results: every message first hides the loading view and
 * stops the wheel, then 0 shows the fetched carousel pictures, 5 fills the module grid from
 * enterpriseModels, and 6 reports a missing, empty or failed module list; other codes do nothing
 * more.
 */
package com.Login.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.EnterpriseControl.EnterpriseModelTab;
import com.jg.weixue.R;

import java.util.ArrayList;
import java.util.List;

class OSMainHandler extends Handler {
	final OSMainFragment fragment;

	OSMainHandler(OSMainFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		fragment.loadingLayout.setVisibility(View.GONE);
		fragment.progressWheel.stopSpinning();
		switch (msg.what) {
		case 0:
			// A null or empty picture list is ignored; error text on the first item is shown as a
			// toast instead of the carousel.
			if (fragment.pictures != null && fragment.pictures.size() > 0) {					
				if (!TextUtils.isEmpty(fragment.pictures.get(0).getError())) {
					Toast.makeText(fragment.getActivity(), fragment.pictures.get(0).getError(), Toast.LENGTH_SHORT).show();
				} else {
					fragment.setAutoViewPagerImg();
				}
			}
			break;
		case 5:
			// 与服务器交互得到的模块数据，填充集合
			List<EnterpriseModelTab> tabs = new ArrayList<EnterpriseModelTab>();
			// Each module gets its logo resolved through getModuleLogo, but only those with show
			// "0" and a code other than M008, M002 or M003 join the grid.
			for (EnterpriseModelTab tab : fragment.enterpriseModels) {
				String show = tab.getShow();
				String code = tab.getCode();
				tab.setLogoUrl(fragment.getModuleLogo(code, tab.getLogoUrl()));
				if (show.equals("0") && !code.equals("M008") && !code.equals("M002") && !code.equals("M003")) {
					tabs.add(tab);
				}
				// M002 and M003 never become tiles; each instead makes selectorInter select a
				// label starting with its code.
				if (code.equals("M002")) {
					fragment.selectorInter.selected("M002\u8d44\u8baf");
				}
				if (code.equals("M003")) {
					fragment.selectorInter.selected("M003\u5206\u4eab");
				}
			}
			fragment.gridTabs.addAll(tabs);
			fragment.gridAdapter.notifyDataSetChanged();
			break;
		case 6:
			// Null gives a network toast, an empty list falls back to buildModuleTabs, and an
			// error on the first item shows the network-error layout.
			if (fragment.enterpriseModels == null) {
				Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.net_not_good), Toast.LENGTH_SHORT).show();
			} else {
				if (fragment.enterpriseModels.size() == 0) {
					fragment.gridTabs.addAll(fragment.buildModuleTabs());
					fragment.gridAdapter.notifyDataSetChanged();
				} else {
					if (fragment.enterpriseModels.size() == 0 || !TextUtils.isEmpty(fragment.enterpriseModels.get(0).getError())) {
						fragment.mainNetErrorLayout.setVisibility(View.VISIBLE);
						fragment.net404Layout.setVisibility(View.GONE);
						fragment.netErrorLayout.setVisibility(View.VISIBLE);
					}
				}
			}
			break;
		default:
			break;
		}
	}
}
