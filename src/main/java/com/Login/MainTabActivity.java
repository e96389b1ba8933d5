/*
 * Hosts the four bottom tabs and the fragments behind them. onCreate builds every fragment up
 * front into fragmentMap under a string key, and selectTab and switchFragment hide the current
 * fragment and show or add the target, so fragments keep their state between switches. Fragments
 * talk back through SelectorInter.selected, which renames tabs or moves between the school page
 * and the school-info page. The activity also listens for REPLACE_MAIN_TAB_FRAGMENT broadcasts,
 * acts on a push message passed in the intent, checks for a newer version over HTTP and needs two
 * back presses to exit.
 */
package com.Login;

import android.app.AlertDialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.DrariTia.MainTabText;
import com.Login.fragment.InfoMainFragment;
import com.Login.fragment.OSMainFragment;
import com.Login.fragment.SchoolTrueNameFragment;
import com.Login.fragment.ShareMainFragment;
import com.ObteTo.PushMsg;
import com.ObteTo.PushMsgManager;
import com.Personal.fragment.PCenterNewFragment;
import com.SelbeRia.VersionModel;
import com.TelroFen.fragment.JSInfoFragment;
import com.Utils.GsonUtils;
import com.Utils.SelectorInter;
import com.WebAPI.PublicBasicHttpHelper;
import com.XUtils.http.RequestParams;
import com.jg.weixue.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * 主界面：学校、资讯、分享、我的 四个标签；学校信息(JSInfoFragment)由学校标签的“更多”打开
 */
public class MainTabActivity extends FragmentActivity implements SelectorInter {
	/**
	 * Static, so it is shared by every instance and outlives a recreated activity; true means the
	 * next back press exits.
	 */
	static boolean exitArmed = false;

	View osTabLayout;
	View infoTabLayout;
	View shareTabLayout;
	View personalTabLayout;
	Fragment currentFragment;
	/**
	 * Keys must match the strings used in selectTab and selected; a missing key yields null, which
	 * switchFragment ignores.
	 */
	final Map<String, Fragment> fragmentMap = new HashMap<String, Fragment>();
	private MainTabReceiver mainTabReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_tab);
		osTabLayout = findViewById(R.id.main_tab_os_layout);
		infoTabLayout = findViewById(R.id.main_tab_info_layout);
		shareTabLayout = findViewById(R.id.main_tab_share_layout);
		personalTabLayout = findViewById(R.id.main_tab_personal_layout);
		MainTabClickListener tabClickListener = new MainTabClickListener(this);
		osTabLayout.setOnClickListener(tabClickListener);
		infoTabLayout.setOnClickListener(tabClickListener);
		shareTabLayout.setOnClickListener(tabClickListener);
		personalTabLayout.setOnClickListener(tabClickListener);

		OSMainFragment osMainFragment = new OSMainFragment();
		osMainFragment.setSelectorInter(this);
		fragmentMap.put("OSMainFragment", osMainFragment);
		InfoMainFragment infoMainFragment = new InfoMainFragment();
		infoMainFragment.setSelectorInter(this);
		fragmentMap.put("InfoMainFragment", infoMainFragment);
		ShareMainFragment shareMainFragment = new ShareMainFragment();
		shareMainFragment.setSelectorInter(this);
		fragmentMap.put("ShareMainFragment", shareMainFragment);
		PCenterNewFragment personalFragment = new PCenterNewFragment();
		personalFragment.setSelectorInter(this);
		fragmentMap.put("PCenterNewFragment", personalFragment);
		JSInfoFragment jsInfoFragment = new JSInfoFragment();
		jsInfoFragment.setSelectorInter(this);
		fragmentMap.put("JSInfoFragment", jsInfoFragment);
		fragmentMap.put("SchoolTrueNameFragment", new SchoolTrueNameFragment());
		// currentFragment is still null here, so this first switch only adds OSMainFragment.
		selectTab(osTabLayout);

		mainTabReceiver = new MainTabReceiver(this);
		// Registered here and unregistered in onDestroy, so the receiver lives as long as this
		// activity.
		registerReceiver(mainTabReceiver, new IntentFilter("REPLACE_MAIN_TAB_FRAGMENT"));

		// Optional JSON extra; when present it is parsed into a PushMsg and handed to
		// PushMsgManager immediately.
		String pushMsg = getIntent().getStringExtra("PushMsg");
		if (!TextUtils.isEmpty(pushMsg)) {
			PushMsg msg = (PushMsg) GsonUtils.getFromGson(pushMsg, PushMsg.class);
			new PushMsgManager(this).dealPushMsgCommand(msg);
		}
		checkVersionHttp();
	}

	/** 选中一个标签并显示它的页面 */
	final void selectTab(View tab) {
		// The four tabs are compared by identity, so exactly one of them ends up selected; any
		// other view selects none and falls back to OSMainFragment.
		osTabLayout.setSelected(tab == osTabLayout);
		infoTabLayout.setSelected(tab == infoTabLayout);
		shareTabLayout.setSelected(tab == shareTabLayout);
		personalTabLayout.setSelected(tab == personalTabLayout);
		String name = "OSMainFragment";
		if (tab == infoTabLayout) {
			name = "InfoMainFragment";
		} else if (tab == shareTabLayout) {
			name = "ShareMainFragment";
		} else if (tab == personalTabLayout) {
			name = "PCenterNewFragment";
		}
		switchFragment(currentFragment, fragmentMap.get(name));
	}

	void switchFragment(Fragment from, Fragment to) {
		// A null target or the fragment already showing needs no work, so reselecting the current
		// tab does nothing.
		if (to == null || from == to) {
			return;
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (from != null) {
			// Hidden rather than removed, so its views and state survive until it is shown again.
			transaction.hide(from);
		}
		// Each fragment is added to main_tab_content once and is only shown on later switches.
		if (to.isAdded()) {
			transaction.show(to);
		} else {
			transaction.add(R.id.main_tab_content, to);
		}
		// Allows the commit even after the activity's state has been saved; such a change may be
		// lost if the activity is later restored.
		transaction.commitAllowingStateLoss();
		currentFragment = to;
	}

	/**
	 * 学校的模块里有资讯(M002)、分享(M003)时以其名称作标签和页面的标题；"4" 打开学校信息，"3" 从学校信息返回学校
	 */
	@Override
	public void selected(String data) {
		// data.substring(4) drops the four-character module code, so "M002资讯" becomes "资讯", which
		// is stored in MainTabText and shown as the tab label. The casts require these tab views
		// to be TextViews.
		if ("M002资讯".equals(data)) {
			MainTabText.getInstance().setInfoTxt(data.substring(4));
			((TextView) infoTabLayout).setText(data.substring(4));
		} else if ("M003分享".equals(data)) {
			MainTabText.getInstance().setShareTxt(data.substring(4));
			((TextView) shareTabLayout).setText(data.substring(4));
		} else if ("4".equals(data)) {
			// Shows the school-info page in place of the current fragment without changing which
			// tab is selected.
			switchFragment(currentFragment, fragmentMap.get("JSInfoFragment"));
		} else if ("3".equals(data)) {
			selectTab(osTabLayout);
		}
	}

	/** 版本检测：服务器上的版本较新时提示更新 */
	private void checkVersionHttp() {
		// The response goes to VersionCallBack, which calls checkVersion when the answer is
		// usable.
		RequestParams params = new RequestParams();
		params.addBodyParameter("clientid", "2");
		PublicBasicHttpHelper.getHelper().requestPostHandler("AppGetClientInfo",
				"http://www.lesson-api.example/api/PublicApi/AppGetClientInfo", params, new VersionCallBack(this));
	}

	final void checkVersion(VersionModel serverVersion) {
		VersionModel localVersion = MyApplication.getInstance().getLocalVersion();
		// Dots are stripped and the digits are compared as one integer: a local "1.0" gives 10 and
		// a server "1.1" gives 11, so the dialog appears.
		int localCode = Integer.parseInt(localVersion.Version.replace(".", ""));
		int serverCode = Integer.parseInt(serverVersion.Version.replace(".", ""));
		if (serverCode > localCode) {
			// The negative button has no listener, so it just closes the dialog; the positive
			// button passes serverVersion to UpdateDialogClickListener.
			new AlertDialog.Builder(this)
					.setTitle("软件升级")
					.setMessage("发现新版本,建议立即更新使用.")
					.setPositiveButton("更新", new UpdateDialogClickListener(this, serverVersion))
					.setNegativeButton("取消", null)
					.show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// A press while armed finishes the activity; the first press arms the flag, shows a
			// toast and schedules ResetFlagTask once, 2000 ms later, on a new Timer thread.
			if (exitArmed) {
				finish();
			} else {
				exitArmed = true;
				Toast.makeText(this, R.string.press_again_exit, Toast.LENGTH_SHORT).show();
				new Timer().schedule(new ResetFlagTask(this), 2000);
			}
			// Back is always consumed here, so the default back handling never runs.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(mainTabReceiver);
		super.onDestroy();
	}
}
