/*
 * Presents a two-page exam screen: a ViewPager holding two fragments under a header with two tabs
 * marked by underline views. Page 0 holds ExaminationLookFragment and shows the right underline;
 * page 1 holds ExaminationFragment and shows the left underline. The pager opens on page 1. Tab
 * clicks move the pager, while the page-change listener moves the underline and records
 * currentIndex, which the click handler uses to skip a tab that is already shown. An optional
 * intent title replaces the default title and relabels the right tab. Both the back key and
 * doClick go through onBackPressed.
 */
package com.Mivozo.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Login.activity.PPSearchMainActivity;
import com.BravaRo.StatisticalBaseFragmentActivity;
import com.Mivozo.fragment.ExaminationFragment;
import com.Mivozo.fragment.ExaminationLookFragment;
import com.jg.weixue.R;

import java.util.ArrayList;

public class OnlineTestActivity extends StatisticalBaseFragmentActivity implements View.OnClickListener {


	private ImageView searchButton;
	private ImageView leftIcon;
	private ImageView rightIcon;
	private TextView leftText;
	private TextView rightText;
	private TextView leftLine;
	private TextView rightLine;
	private TextView titleView;
	private RelativeLayout bookshelfTab;
	private RelativeLayout bookcityTab;
	private ViewPager mPager;// 页卡内容
	private ArrayList<Fragment> fragments;
	/**
	 * Starts at -1, so until a page has been selected neither tab click is skipped.
	 */
	int currentIndex = -1;

	@Override   
	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_online);
		initViews();
		// The listener is registered before initPager, so it is already in place when the pager is
		// moved to page 1.
		initPageListener();
		initPager();
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void initViews() {
		searchButton = (ImageView) findViewById(R.id.fragment_homepage_btnsearch);
		searchButton.setVisibility(View.GONE);
		leftIcon = (ImageView) findViewById(R.id.fragment_homeimgleft);
		rightIcon = (ImageView) findViewById(R.id.fragment_homeimgright);
		leftIcon.setImageResource(R.drawable.exmain);
		rightIcon.setImageResource(R.drawable.myexmain);
		leftText = (TextView) findViewById(R.id.fragment_hometvleft);
		rightText = (TextView) findViewById(R.id.fragment_hometvright);
		leftText.setText("参加考试");
		rightText.setText("查看考试");
		leftLine = (TextView) findViewById(R.id.fragment_homelineleft);
		rightLine = (TextView) findViewById(R.id.fragment_homelineright);
		// The left underline is shown first, matching page 1, which the pager opens on.
		leftLine.setVisibility(View.VISIBLE);
		rightLine.setVisibility(View.GONE);
		mPager = (ViewPager) findViewById(R.id.start_view_pager);
		bookshelfTab = (RelativeLayout) findViewById(R.id.btn_catelogue_bookshelf);
		bookcityTab = (RelativeLayout) findViewById(R.id.btn_catelogue_bookcity);
		
		titleView=(TextView) findViewById(R.id.fragment_homepage_tvtile);
		titleView.setText("微考试");
		String currentTitle=getIntent().getStringExtra("TitleTxt");
		// Only a non-empty TitleTxt extra changes the header; null or "" keeps the default title
		// and label.
		if (!TextUtils.isEmpty(currentTitle)) {
			((TextView)findViewById(R.id.fragment_homepage_tvtile)).setText(currentTitle);
			rightText.setText("查看试卷");
		}
		bookshelfTab.setOnClickListener(this);
		bookcityTab.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		// These selected states are set only here; page changes toggle only the underlines.
		bookshelfTab.setSelected(true);
		bookcityTab.setSelected(false);
	}

	/**
	 * 初始化ViewPager并设置标题导航的默认选项
	 */
	private void initPager() {
		fragments = new ArrayList<Fragment>();
		fragments.add(new ExaminationLookFragment());
		// The list order fixes the page numbers used by onPageSelected and onClick: the look
		// fragment at 0 and the exam fragment at 1.
		fragments.add(new ExaminationFragment());

		mPager.setAdapter(new OnlineTestFragmentAdapter(getSupportFragmentManager()));
		// false jumps without the scroll animation.
		mPager.setCurrentItem(1, false);
	}

	private void initPageListener() {
		mPager.setOnPageChangeListener(new OnlineTestPageChangeListener(this));
	}

	class OnlineTestPageChangeListener implements ViewPager.OnPageChangeListener {
		private OnlineTestActivity mainFragmentActivity;

		public OnlineTestPageChangeListener(OnlineTestActivity onlineTestActivity) {
			mainFragmentActivity = onlineTestActivity;
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int pageIndex) {
			switch (pageIndex) {
			case 0:
				selectRightTab();
				break;
			case 1:
				selectLeftTab();
				break;
			}
			// Updated after the underline switch, so onClick's check reflects the page now shown.
			currentIndex = pageIndex;
		}
	}

	private class OnlineTestFragmentAdapter extends FragmentPagerAdapter {

		public OnlineTestFragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int arg0) {
			// Returns the instances created in initPager rather than new ones per call.
			return fragments.get(arg0);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fragment_homepage_btnsearch: // 搜索按钮
			startActivity(new Intent(OnlineTestActivity.this,
					PPSearchMainActivity.class));
			break;
		case R.id.btn_catelogue_bookcity:
			// Skipped when page 1 is already current, which avoids a redundant page change.
			if (currentIndex != 1) {
				mPager.setCurrentItem(1, false);
			}
			break;
		case R.id.btn_catelogue_bookshelf:
			if (currentIndex != 0) {
				mPager.setCurrentItem(0, false);
			}
			break;
		}
	}
	final void selectRightTab() {
		leftLine.setVisibility(View.GONE);
		rightLine.setVisibility(View.VISIBLE);
	}
	final void selectLeftTab() {
		leftLine.setVisibility(View.VISIBLE);
		rightLine.setVisibility(View.GONE);
	}

	public void doClick(View view) {
		onBackPressed();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is routed to onBackPressed and consumed by returning true, so the default
		// handling below never sees it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
