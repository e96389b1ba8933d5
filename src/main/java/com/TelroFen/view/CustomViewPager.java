/*
 * ViewPager whose height follows the measured height of a page instead of the parent's height
 * spec.
 */
package com.TelroFen.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class CustomViewPager extends ViewPager {

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomViewPager(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The child at the current item's index is measured with no height limit, and its measured
		// height becomes an EXACTLY spec. With no such child, the incoming spec is kept.
		View child = getChildAt(getCurrentItem());
		if (child != null) {
			child.measure(widthMeasureSpec,
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			// 高度取当前页的测量高度
			heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), View.MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
