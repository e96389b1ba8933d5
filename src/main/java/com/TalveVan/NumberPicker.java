/*
 * Builds a vertical number picker in code: a "+" button, a numeric text field and a "-" button.
 * Both buttons share one click listener and one long-click listener. A long press goes through
 * startLongPressStep, which posts a LongPressStepTask that keeps stepping while the button is
 * held. The min, max and value fields start at 0, and every change to value is written back to the
 * text field through updateInputTextView. Only changeValueByOne notifies the
 * OnValueChangeListener; setValue and the range setters do not.
 */
package com.TalveVan;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jg.weixue.R;

/**
 * 数字选择器：上下两个按钮逐一加减（首尾循环），长按连续加减，中间显示当前值
 */
public class NumberPicker extends LinearLayout {
	/** 长按时连续加减的间隔 */
	static final long LONG_PRESS_STEP_INTERVAL = 300L;

	private final Button incrementButton;
	private final Button decrementButton;
	EditText inputText;
	private int minValue;
	private int maxValue;
	private int value;
	private OnValueChangeListener onValueChangeListener;
	private LongPressStepTask longPressStepTask;

	public NumberPicker(Context context) {
		this(context, null);
	}

	public NumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		incrementButton = new Button(context);
		incrementButton.setId(R.id.np__increment);
		incrementButton.setText("+");
		decrementButton = new Button(context);
		decrementButton.setText("-");
		inputText = new EditText(context);
		inputText.setGravity(Gravity.CENTER);
		inputText.setInputType(InputType.TYPE_CLASS_NUMBER);
		inputText.setOnFocusChangeListener(new InputFocusChangeListener(this));
		StepButtonClickListener clickListener = new StepButtonClickListener(this);
		StepButtonLongClickListener longClickListener = new StepButtonLongClickListener(this);
		incrementButton.setOnClickListener(clickListener);
		incrementButton.setOnLongClickListener(longClickListener);
		decrementButton.setOnClickListener(clickListener);
		decrementButton.setOnLongClickListener(longClickListener);
		addView(incrementButton);
		addView(inputText);
		addView(decrementButton);
		// Shows the starting value 0 before any range is set.
		updateInputTextView();
	}

	public interface OnValueChangeListener {
		void onValueChange(NumberPicker picker, int oldVal, int newVal);
	}

	public void setOnValueChangedListener(OnValueChangeListener onValueChangedListener) {
		this.onValueChangeListener = onValueChangedListener;
	}

	public int getValue() {
		return value;
	}

	/** 设置当前值（限制在最小、最大值之间），不通知监听者 */
	public void setValue(int value) {
		// Clamps into the range: with min 1 and max 10, setValue(15) stores 10 and setValue(-3)
		// stores 1.
		this.value = Math.max(minValue, Math.min(maxValue, value));
		updateInputTextView();
	}

	public int getMinValue() {
		return minValue;
	}

	public void setMinValue(int minValue) {
		this.minValue = minValue;
		// Keeps min <= max by raising max, then clamps the current value into the new range.
		if (maxValue < minValue) {
			maxValue = minValue;
		}
		setValue(value);
	}

	public int getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
		// Keeps min <= max by lowering min, then clamps the current value into the new range.
		if (minValue > maxValue) {
			minValue = maxValue;
		}
		setValue(value);
	}

	/** 加一或减一，越过首尾时循环，并通知监听者 */
	void changeValueByOne(boolean increment) {
		int old = value;
		int next = increment ? value + 1 : value - 1;
		// Wraps around: with range 1..10, stepping up from 10 gives 1 and stepping down from 1
		// gives 10.
		if (next > maxValue) {
			next = minValue;
		} else if (next < minValue) {
			next = maxValue;
		}
		value = next;
		updateInputTextView();
		// No callback when the value did not move, as when min equals max.
		if (onValueChangeListener != null && old != value) {
			onValueChangeListener.onValueChange(this, old, value);
		}
	}

	/** 长按按钮：delayMillis 后开始，按住期间每隔一段时间加减一次 */
	void startLongPressStep(boolean increment, long delayMillis) {
		// Cancels any pending or repeating step from an earlier long press, so only one task runs.
		if (longPressStepTask != null) {
			removeCallbacks(longPressStepTask);
		}
		// The task watches the button for its direction and stops once that button is no longer
		// pressed.
		longPressStepTask = new LongPressStepTask(this, increment ? incrementButton : decrementButton, increment);
		postDelayed(longPressStepTask, delayMillis);
	}

	void hideSoftInput() {
		InputMethodManager inputMethodManager = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard only while it is serving inputText.
		if (inputMethodManager != null && inputMethodManager.isActive(inputText)) {
			inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
		}
	}

	private void updateInputTextView() {
		// Replaces the field's text, so anything typed there is overwritten by the stored value.
		inputText.setText(String.valueOf(value));
	}
}
