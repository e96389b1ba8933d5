/*
 * Starts continuous stepping when a number picker's button is long-pressed: upward for the
 * increment button, downward otherwise. It first hides the keyboard and clears input focus.
 * Returning true consumes the long press.
 */
package com.TalveVan;

import android.view.View;

import com.jg.weixue.R;

  class StepButtonLongClickListener implements View.OnLongClickListener {
    final NumberPicker picker;

    StepButtonLongClickListener(NumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public boolean onLongClick(View view) {
        this.picker.hideSoftInput();
        this.picker.inputText.clearFocus();
        if (view.getId() == R.id.np__increment) {
            this.picker.startLongPressStep(true, 0L);
        } else {
            this.picker.startLongPressStep(false, 0L);
        }
        return true;
    }
}
