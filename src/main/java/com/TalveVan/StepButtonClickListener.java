/*
 * Handles taps on a number picker's step buttons. It hides the keyboard and clears input focus,
 * then steps up one for the increment button and down one otherwise.
 */
package com.TalveVan;

import android.view.View;

import com.jg.weixue.R;

class StepButtonClickListener implements View.OnClickListener {
    final NumberPicker picker;

    StepButtonClickListener(NumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {
        this.picker.hideSoftInput();
        this.picker.inputText.clearFocus();
        if (view.getId() == R.id.np__increment) {
            this.picker.changeValueByOne(true);
            return;
        }
        this.picker.changeValueByOne(false);
    }
}
