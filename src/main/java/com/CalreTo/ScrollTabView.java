/*
 * Draws one gradient bar that is one tab wide. setTabNum sets each tab's share of the width, and
 * setCurrentNum or setOffset move the bar; each setter redraws.
 */
package com.CalreTo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Tab下划线：宽度为一个标签的宽度，随ViewPager滑动跟随移动
 */
public class ScrollTabView extends View {

	/**
	 * With the default of 1, the bar fills the whole width until setTabNum is called.
	 */
	private int tabNum = 1;
	private int currentNum = 0;
	private float offset = 0;
	private int startColor, endColor;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ScrollTabView(Context context) {
		super(context);
	}

	public ScrollTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTabNum(int tabNum) {
		this.tabNum = tabNum;
		invalidate();
	}

	/** 下划线从左到右的渐变颜色 */
	public void setSelectedColor(int startColor, int endColor) {
		this.startColor = startColor;
		this.endColor = endColor;
		invalidate();
	}

	public void setCurrentNum(int currentNum) {
		this.currentNum = currentNum;
		// Zeroing the offset snaps the bar to the tab's left edge once a swipe settles.
		this.offset = 0;
		invalidate();
	}

	/** 滑动中：position为左边页，positionOffset为滑过的比例 */
	public void setOffset(int position, float positionOffset) {
		this.currentNum = position;
		this.offset = positionOffset;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// For example, a width of 900 with 3 tabs gives a 300-wide bar; setOffset(1, 0.5f) puts
		// its left edge at 450, so it spans 450 to 750.
		float tabWidth = (float) getWidth() / tabNum;
		float left = (currentNum + offset) * tabWidth;
		// The gradient is rebuilt on every draw to span exactly the bar, so startColor always sits
		// at its left edge. Both colors are 0 (fully transparent) until setSelectedColor is
		// called.
		paint.setShader(new LinearGradient(left, 0, left + tabWidth, 0, startColor, endColor, Shader.TileMode.CLAMP));
		canvas.drawRect(left, 0, left + tabWidth, getHeight(), paint);
	}
}
