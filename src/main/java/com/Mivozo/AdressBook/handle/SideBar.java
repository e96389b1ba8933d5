/*
 * Custom view that draws the 27 index labels evenly down its height and turns a touch position
 * into a label index. While a finger is down or moving, it reports each newly entered label once
 * to the listener and shows that label in the optional overlay TextView. Lifting or cancelling
 * clears the highlight and hides the overlay, and the highlighted label is drawn in its own color.
 */
package com.Mivozo.AdressBook.handle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 通讯录右侧 A-Z 索引条：手指按下或滑过某个字母时通知监听者
 */
public class SideBar extends View {
	public static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
			"P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private OnTouchingLetterChangedListener letterListener;
	/**
	 * Index of the highlighted label, or -1 when none is touched.
	 */
	private int choose = -1;
	private final Paint paint = new Paint();
	private TextView dialogView;

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 显示当前字母的浮层 */
	public void setTextView(TextView dialogView) {
		this.dialogView = dialogView;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Integer division, e.g. a height of 540 with 27 labels gives 20px per row; leftover
		// pixels stay blank at the bottom.
		int singleHeight = getHeight() / LETTERS.length;
		paint.setAntiAlias(true);
		// Text takes 80% of a row, with at least 1px so a very short view still gets a valid size.
		paint.setTextSize(Math.max(singleHeight * 0.8f, 1f));
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.parseColor("#666666"));
			float x = getWidth() / 2 - paint.measureText(LETTERS[i]) / 2;
			// The baseline sits at the bottom of row i, so label i fills the band from i*row to
			// (i+1)*row.
			canvas.drawText(LETTERS[i], x, singleHeight * (i + 1), paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int height = getHeight();
		// Maps y to a label, e.g. y 300 in a 540px view gives 300/540*27 = 15.0, which is index
		// 15, "P"; before layout the height is 0, so it is -1 and ignored.
		int c = height > 0 ? (int) (event.getY() / height * LETTERS.length) : -1;
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			choose = -1;
			if (dialogView != null) {
				dialogView.setVisibility(View.INVISIBLE);
			}
		} else if (c != choose && c >= 0 && c < LETTERS.length) {
			if (letterListener != null) {
				letterListener.onTouchingLetterChanged(LETTERS[c]);
			}
			if (dialogView != null) {
				dialogView.setText(LETTERS[c]);
				dialogView.setVisibility(View.VISIBLE);
			}
			choose = c;
		}
		invalidate();
		// Always consumes the event, so the following move and up events keep arriving here.
		return true;
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.letterListener = listener;
	}

	public interface OnTouchingLetterChangedListener {
		public void onTouchingLetterChanged(String s);
	}
}
