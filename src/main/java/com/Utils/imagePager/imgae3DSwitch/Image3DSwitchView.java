/*
 * Lays out its children in one horizontal row, each as wide and as tall as the container, and
 * repositions them only on a size change or when needsRelayout is set.
 */
package com.Utils.imagePager.imgae3DSwitch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 图片切换容器：子视图横向依次排开；needsRelayout 为 true 时下一次布局重新摆放
 */
public class Image3DSwitchView extends ViewGroup {
	boolean needsRelayout;

	public Image3DSwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measureChildren(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (changed || needsRelayout) {
			int width = r - l;
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				// Child i spans widths i to i+1: in a 400px-wide view, child 2 covers 800 to 1200,
				// past the right edge.
				child.layout(i * width, 0, (i + 1) * width, b - t);
			}
			// Cleared so that later layout passes leave positions as they are.
			needsRelayout = false;
		}
	}
}
