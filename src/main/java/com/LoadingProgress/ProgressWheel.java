/*
 * A self-animating spinner. onDraw paints a thin rim circle and, while isSpinning is set, a
 * 60-degree arc at the progress angle; it then advances progress and schedules the next draw 16 ms
 * later. spin() and stopSpinning() only flip the flag and request a redraw, and the loop keeps
 * itself going from onDraw until the flag is off.
 */
package com.LoadingProgress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载中的转圈进度：一个灰色圆环上转动的蓝色弧。spin() 开始转，stopSpinning() 停下。
 */
public class ProgressWheel extends View {

	/** 是否正在转 */
	public boolean isSpinning = false;

	private static final int DEFAULT_SIZE_DP = 40;
	private static final int BAR_LENGTH = 60;
	private static final int FRAME_DELAY = 16;

	private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();
	/**
	 * Display density, read once; the stroke width and the default size are scaled by it.
	 */
	private final float density;
	private int spinSpeed = 2;
	private int progress = 0;

	public ProgressWheel(Context context) {
		this(context, null);
	}

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = context.getResources().getDisplayMetrics().density;
		rimPaint.setStyle(Paint.Style.STROKE);
		rimPaint.setColor(0x33000000);
		rimPaint.setStrokeWidth(3 * density);
		barPaint.setStyle(Paint.Style.STROKE);
		barPaint.setColor(Color.parseColor("#FF1E88E5"));
		barPaint.setStrokeWidth(3 * density);
		barPaint.setStrokeCap(Paint.Cap.ROUND);
	}

	/** 每帧转过的角度 */
	public void setSpinSpeed(int speed) {
		spinSpeed = speed;
	}

	public void spin() {
		isSpinning = true;
		postInvalidate();
	}

	public void stopSpinning() {
		isSpinning = false;
		// Resetting progress makes the next spin start at the top.
		progress = 0;
		postInvalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 40 dp in pixels, e.g. 120 px at density 3; resolveSize keeps this value unless the
		// parent's spec forces another size.
		int size = (int) (DEFAULT_SIZE_DP * density);
		setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float stroke = barPaint.getStrokeWidth();
		// Subtracting the stroke width keeps the stroke, which is drawn centred on the oval's
		// edge, inside the padded area.
		float diameter = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
				getHeight() - getPaddingTop() - getPaddingBottom()) - stroke;
		float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - diameter) / 2;
		float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - diameter) / 2;
		bounds.set(left, top, left + diameter, top + diameter);
		canvas.drawArc(bounds, 0, 360, false, rimPaint);
		if (isSpinning) {
			// Canvas angles start at 3 o'clock, so subtracting 90 puts progress 0 at 12 o'clock.
			canvas.drawArc(bounds, progress - 90, BAR_LENGTH, false, barPaint);
			// At the default speed of 2 degrees every 16 ms, one turn takes 180 frames, about 2.9
			// s.
			progress = (progress + spinSpeed) % 360;
			postInvalidateDelayed(FRAME_DELAY);
		}
	}
}
