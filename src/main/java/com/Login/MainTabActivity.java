package com.Login;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.Utils.SelectorInter;
import com.jg.weixue.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * 主界面：学校、资讯、分享、我的 四个标签
 */
public class MainTabActivity extends FragmentActivity implements SelectorInter {
	static boolean exitArmed = false;

	View osTabLayout;
	View infoTabLayout;
	View shareTabLayout;
	View personalTabLayout;
	Fragment currentFragment;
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
		osTabLayout.setSelected(true);
		mainTabReceiver = new MainTabReceiver(this);
		registerReceiver(mainTabReceiver, new IntentFilter("REPLACE_MAIN_TAB_FRAGMENT"));
	}

	void switchFragment(Fragment from, Fragment to) {
		if (to == null || from == to) {
			return;
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (from != null) {
			transaction.hide(from);
		}
		if (to.isAdded()) {
			transaction.show(to);
		} else {
			transaction.add(R.id.main_tab_content, to);
		}
		transaction.commitAllowingStateLoss();
		currentFragment = to;
	}

	@Override
	public void selected(String data) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (exitArmed) {
				finish();
			} else {
				exitArmed = true;
				Toast.makeText(this, R.string.press_again_exit, Toast.LENGTH_SHORT).show();
				new Timer().schedule(new ResetFlagTask(this), 2000);
			}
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
