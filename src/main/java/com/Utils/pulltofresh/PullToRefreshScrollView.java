/*
 * Wraps a ScrollView. fillViewport stretches its child to at least the view height, and the pull
 * checks read the ScrollView's scroll position.
 */
package com.Utils.pulltofresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 可下拉刷新、上拉加载的 ScrollView，布局里写在它内部的子视图放进 ScrollView。
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

	public PullToRefreshScrollView(Context context) {
		super(context);
	}

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
		ScrollView scrollView = new ScrollView(context);
		scrollView.setFillViewport(true);
		return scrollView;
	}

	@Override
	protected boolean isReadyForPullStart() {
		// At the top only when it is not scrolled at all.
		return refreshableView.getScrollY() == 0;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		View child = refreshableView.getChildAt(0);
		// At the bottom once the scroll reaches the child height minus the view height: a 1500px
		// child in a 600px view is at the bottom from scrollY 900. An empty ScrollView counts as
		// at the bottom.
		return child == null || refreshableView.getScrollY() >= child.getHeight() - refreshableView.getHeight();
	}
}
