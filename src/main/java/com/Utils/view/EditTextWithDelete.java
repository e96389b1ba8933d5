/*
 * Extends EditText with a clear icon in the right compound-drawable slot that shows only while the
 * field has focus and holds text; lifting a finger inside the icon empties the field. The view
 * registers itself as its own focus listener and text watcher. Focus changes record focusGained
 * and set visibility, and each text change updates visibility only while focusGained is true.
 */
package com.Utils.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.jg.weixue.R;

public class EditTextWithDelete extends EditText implements TextWatcher,
        View.OnFocusChangeListener {

    private Drawable clearIconDrawable;
    /**
     * Mirrors the last focus state, so onTextChanged leaves the icon alone while unfocused.
     */
    private boolean focusGained;

    public EditTextWithDelete(Context context) {
        this(context, null);
        initClearIcon(context, null);
    }

    public EditTextWithDelete(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
        initClearIcon(context, attrs);
    }

    public EditTextWithDelete(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClearIcon(context, attrs);
    }

    private void initClearIcon(Context context, AttributeSet attrs) {

        clearIconDrawable = getCompoundDrawables()[2];
        if (clearIconDrawable == null) {
            clearIconDrawable = getResources()
                    .getDrawable(R.drawable.delete_gray);
        }
        clearIconDrawable.setBounds(0, 0,
                clearIconDrawable.getIntrinsicWidth(),
                clearIconDrawable.getIntrinsicHeight());
        setClearIconVisible(false);

        // Because the view registers itself, a later setOnFocusChangeListener call elsewhere
        // replaces this listener and the icon stops following focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    // 当touch事件结束手指离开屏幕时，触发删除事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                boolean isInnerWidth = false;
                boolean isInnerHeight = false;

                int clearBitmapHeight = getCompoundDrawables()[2].getBounds()
                        .height();
                int eventX = (int) event.getX(); // 点击位置的X轴坐标
                int eventY = (int) event.getY(); // 点击位置的Y轴坐标

                // Same hit test as EditTextWithDel: height 100 with a 40-pixel icon gives y
                // strictly between 30 and 70. x must lie right of width minus the total right
                // padding but left of width minus the plain right padding.
                int startHeight = (getHeight() - clearBitmapHeight) / 2;

                isInnerWidth = (eventX > (getWidth() - getTotalPaddingRight()))
                        && eventX < (getWidth() - getPaddingRight());
                isInnerHeight = eventY > startHeight
                        && eventY < (startHeight + clearBitmapHeight);
                if (isInnerWidth && isInnerHeight) {
                    // Clearing fires onTextChanged with length 0, which hides the icon while
                    // focused.
                    this.setText("");
                }

            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        focusGained = hasFocus;
        if (hasFocus) {
            // Example: gaining focus with "abc" shows the icon; with empty text it stays hidden.
            setClearIconVisible(getText().length() > 0 ? true : false);
        } else {
            setClearIconVisible(false);
        }
    }

    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIconDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (focusGained)
            setClearIconVisible(s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
