/*
 * Extends EditText with a clear icon in the right compound-drawable slot; lifting a finger inside
 * the icon's area empties the text. The icon is hidden at construction and nothing here shows it
 * again, so callers must call setClearIconVisible(true).
 */
package com.Utils.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.jg.weixue.R;

public class EditTextWithDel extends EditText {

	private Drawable clearIconDrawable;

	public EditTextWithDel(Context context) {
		this(context, null);
		initClearIcon(context, null);
	}

	public EditTextWithDel(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
		initClearIcon(context, attrs);
	}

	public EditTextWithDel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initClearIcon(context, attrs);
	}

	private void initClearIcon(Context context, AttributeSet attrs) {
		// Index 2 is the right slot of getCompoundDrawables, whose order is left, top, right,
		// bottom. A drawable already there becomes the icon; otherwise the delete_gray resource is
		// used.
		clearIconDrawable = getCompoundDrawables()[2];
		if (clearIconDrawable == null) {
			clearIconDrawable = getResources().getDrawable(R.drawable.delete_gray);
		}
		// setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws with the bounds
		// already set on the drawable, so they are set here.
		clearIconDrawable.setBounds(0, 0, clearIconDrawable.getIntrinsicWidth(),
				clearIconDrawable.getIntrinsicHeight());
		setClearIconVisible(false);

	}

	// 当touch事件结束手指离开屏幕时，触发删除事件
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (getCompoundDrawables()[2] != null) {
				boolean isInnerWidth = false;
				boolean isInnerHeight = false;

				int clearBitmapHeight = getCompoundDrawables()[2].getBounds().height();
				int eventX = (int) event.getX(); // 点击位置的X轴坐标
				int eventY = (int) event.getY(); // 点击位置的Y轴坐标

				// The hit box is the icon's height centred in the view, e.g. height 100 and icon
				// 40 give y strictly between 30 and 70. Horizontally it spans from width minus the
				// total right padding, which includes the icon, to width minus the plain right
				// padding.
				int startHeight = (getHeight() - clearBitmapHeight) / 2;

				isInnerWidth = (eventX > (getWidth() - getTotalPaddingRight())) && eventX < (getWidth()
						- getPaddingRight());
				isInnerHeight = eventY > startHeight && eventY < (startHeight + clearBitmapHeight);
				if (isInnerWidth && isInnerHeight) {
					this.setText("");
				}

			}
		}
		// The event still reaches EditText, so cursor and focus handling happen whether or not the
		// text was cleared.
		return super.onTouchEvent(event);
	}

	public void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearIconDrawable : null;
		setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}
}
