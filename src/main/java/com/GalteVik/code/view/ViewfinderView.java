/*
 * Draws a square scanning frame centred in the view, shades the area around it and marks each
 * frame corner with a green L shape. The frame is recomputed from the current size on every draw,
 * and drawViewfinder only requests that redraw.
 */
package com.GalteVik.code.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 盖在摄像头预览上的取景框：框外半透明，框边四角高亮
 */
public final class ViewfinderView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		// Integer maths: on a 1080x1920 view the side is 1080*5/8 = 675, left is (1080-675)/2 =
		// 202 and top is (1920-675)/2 = 622.
		int side = Math.min(width, height) * 5 / 8;
		int left = (width - side) / 2;
		int top = (height - side) / 2;
		Rect frame = new Rect(left, top, left + side, top + side);
		paint.setColor(Color.parseColor("#60000000"));
		// Four shade bands: full-width bands above and below the frame, and left and right strips
		// spanning only the frame's height, so no two bands overlap.
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
		canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
		canvas.drawRect(0, frame.bottom, width, height, paint);
		paint.setColor(Color.GREEN);
		// Each corner gets two bars, each corner pixels long and stroke pixels thick; with a side
		// of 675 the bars are 67 px long and 6 px thick.
		int corner = side / 10;
		int stroke = 6;
		canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + stroke, paint);
		canvas.drawRect(frame.left, frame.top, frame.left + stroke, frame.top + corner, paint);
		canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + stroke, paint);
		canvas.drawRect(frame.right - stroke, frame.top, frame.right, frame.top + corner, paint);
		canvas.drawRect(frame.left, frame.bottom - stroke, frame.left + corner, frame.bottom, paint);
		canvas.drawRect(frame.left, frame.bottom - corner, frame.left + stroke, frame.bottom, paint);
		canvas.drawRect(frame.right - corner, frame.bottom - stroke, frame.right, frame.bottom, paint);
		canvas.drawRect(frame.right - stroke, frame.bottom - corner, frame.right, frame.bottom, paint);
	}

	/** 重新画取景框 */
	public void drawViewfinder() {
		invalidate();
	}
}
