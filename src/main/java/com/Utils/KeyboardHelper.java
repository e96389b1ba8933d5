/*
 * Shows or hides the soft keyboard for a view through one InputMethodManager fetched at
 * construction.
 */
package com.Utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/*!
 * 软键盘的显示与隐藏
 */
public class KeyboardHelper {

    private final InputMethodManager manager;

    public KeyboardHelper(Context context) {
        manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void hiddenKeyboard(View view) {
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showKeyboard(View view) {
        // The view takes focus first, since the input method is shown for the focused view.
        view.requestFocus();
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
