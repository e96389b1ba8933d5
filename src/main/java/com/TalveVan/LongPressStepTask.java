package com.TalveVan;

import android.view.View;

/**
 * Makes one step of a long press on a NumberPicker button, then reposts itself every
 * LONG_PRESS_STEP_INTERVAL ms while that button stays pressed.
 */
class LongPressStepTask implements Runnable {
    final NumberPicker picker;
    final View button;
    final boolean increment;

    LongPressStepTask(NumberPicker picker, View button, boolean increment) {
        this.picker = picker;
        this.button = button;
        this.increment = increment;
    }

    @Override
    public void run() {
        // Stepping comes before the check, so every run steps once, even if the button was just
        // released.
        picker.changeValueByOne(increment);
        if (button.isPressed()) {
            picker.postDelayed(this, NumberPicker.LONG_PRESS_STEP_INTERVAL);
        }
    }
}
