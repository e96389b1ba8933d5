/*
 * Draws three concentric rings centred at half the view's width on both axes. They are a thin
 * inner ring, a thicker pale band just outside it and a thin outer ring. Radii are given in dp and
 * converted to pixels.
 */
package com.TelroFen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RingView extends View {
	private Paint paint;// 画笔
	private Context context;

	public RingView(Context context) {
		this(context, null);
		initPaint(context, null);
	}

	public RingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint(context, attrs);
	}

	public RingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint(context, attrs);
	}
	
	private void initPaint(Context context, AttributeSet attrs) {
		this.context = context;
		paint = new Paint();
		paint.setAntiAlias(true);// 抗锯齿
		paint.setStyle(Paint.Style.STROKE);// 设置画笔的样式，为空心圆
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int arcCircleCenterXY = this.getWidth() / 2;

		// At density 2.0, the radius is 166 px and the band width is 10 px.
		int arcCircleR = dip2px(context, 83);
		int arcCircleW = dip2px(context, 5);
		
		paint.setARGB(155, 167, 190, 206);
		paint.setStrokeWidth(2);// 设置空心圆的线的宽度
		canvas.drawCircle(arcCircleCenterXY, arcCircleCenterXY, arcCircleR,paint);// 画小灰色外圈
		
		paint.setARGB(255, 212, 225, 233);// 设置画笔的颜色
		paint.setStrokeWidth(arcCircleW); // 设置空心圆的线的宽度
		// The band's stroke straddles its radius, so adding half its width plus one pixel moves it
		// outward. With a 10 px width the radius is 166+1+5 = 172, putting the band's inner edge
		// at 167 px.
		canvas.drawCircle(arcCircleCenterXY, arcCircleCenterXY, (arcCircleR + 1 + arcCircleW / 2), paint);// 画中浅灰色圆圈

		paint.setARGB(155, 167, 190, 206);
		paint.setStrokeWidth(2);// 设置空心圆的线的宽度
		// At density 2.0 the outer radius is 176 px. Its 2 px stroke, from 175 to 177, meets the
		// band's outer edge at 177.
		canvas.drawCircle(arcCircleCenterXY, arcCircleCenterXY, (arcCircleR + arcCircleW), paint);// 画大灰色外圈

		super.onDraw(canvas);
	}

	public static int dip2px(Context context, float dipValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel; for example, 83 dp at
		// density 1.5 gives 124.5+0.5 = 125.
		return (int) (dipValue * scale + 0.5F);
	}
}
