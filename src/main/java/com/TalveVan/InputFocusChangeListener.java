/*
 * Focus listener for a number picker's input field that keeps a reference to the picker and does
 * nothing on focus changes.
 */
package com.TalveVan;

import android.view.View;

class InputFocusChangeListener implements View.OnFocusChangeListener {
    final NumberPicker picker;

    InputFocusChangeListener(NumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
    }
}
