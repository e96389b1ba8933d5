/*
 * Carries minute wraps into the hour picker. 59 to 0 advances the hour, 0 to 59 steps it back, and
 * hours wrap between 23 and 0.
 */
package com.TalveVan;

class MinuteChangeListener implements NumberPicker.OnValueChangeListener
{
    final PopMenuDate owner;

    MinuteChangeListener(PopMenuDate owner) {
        this.owner = owner;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        int i = this.owner.hourPicker.getValue();

        // Only a direct wrap between 59 and 0 moves the hour; any other jump leaves it unchanged.
        if (newVal == 0) {
            if (oldVal == 59) {
                if (i != 23) {
                    this.owner.hourPicker.setValue(1 + i);
                } else {
                    this.owner.hourPicker.setValue(0);
                }
            }
        } else if (newVal == 59)
            if (oldVal == 0)
                if (i != 0) {
                    this.owner.hourPicker.setValue(-1 + i);
                } else {
                    this.owner.hourPicker.setValue(23);
                }
    }
}
