package com.Mivozo.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动轮播的图片 ViewPager：每页一张网络图片，startRoll() 后每隔几秒翻到下一页（末页后回到首页），
 * 翻页时把当前页对应的圆点设为选中图，点击图片回调 OnPagerClickCallback.onPagerClick(页码)。
 */
public class AutoScrollViewPager extends ViewPager implements Runnable {

	/** 轮播图片的点击回调 */
	public interface OnPagerClickCallback {
		void onPagerClick(int pagerIndex);
	}

	private static final long ROLL_DELAY = 4000;

	private final ArrayList<View> dots;
	private final int focusedRes;
	private final int normalRes;
	final OnPagerClickCallback clickCallback;
	private final AutoScrollPagerAdapter pagerAdapter;

	public AutoScrollViewPager(Context context) {
		this(context, (AttributeSet) null);
	}

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		dots = new ArrayList<View>();
		focusedRes = 0;
		normalRes = 0;
		clickCallback = null;
		pagerAdapter = new AutoScrollPagerAdapter(this);
		setAdapter(pagerAdapter);
	}

	/**
	 * @param dots 每页一个的指示圆点
	 * @param focusedRes 当前页圆点的背景
	 * @param normalRes 其他页圆点的背景
	 * @param callback 图片点击回调，可为 null
	 */
	public AutoScrollViewPager(Context context, ArrayList<View> dots, int focusedRes, int normalRes,
			OnPagerClickCallback callback) {
		super(context);
		this.dots = dots;
		this.focusedRes = focusedRes;
		this.normalRes = normalRes;
		this.clickCallback = callback;
		pagerAdapter = new AutoScrollPagerAdapter(this);
		setAdapter(pagerAdapter);
		addOnPageChangeListener(new AutoScrollPageListener(this));
	}

	/** 设置各页图片的地址 */
	public void setUriList(List<String> uriList) {
		pagerAdapter.setUris(uriList);
		setCurrentItem(0, false);
		selectDot(0);
	}

	public void startRoll() {
		removeCallbacks(this);
		postDelayed(this, ROLL_DELAY);
	}

	public void stopRoll() {
		removeCallbacks(this);
	}

	@Override
	public void run() {
		int count = pagerAdapter.getCount();
		if (count > 1) {
			setCurrentItem((getCurrentItem() + 1) % count, true);
		}
		postDelayed(this, ROLL_DELAY);
	}

	void selectDot(int position) {
		for (int i = 0; i < dots.size(); i++) {
			dots.get(i).setBackgroundResource(i == position ? focusedRes : normalRes);
		}
	}
}
