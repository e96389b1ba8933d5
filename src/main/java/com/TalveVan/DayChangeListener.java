/*
 * Keeps month and year in step when the day picker wraps past a month end. After each change it
 * refits the day range and clamps the date to the owner's bounds.
 */
package com.TalveVan;

class DayChangeListener implements NumberPicker.OnValueChangeListener
{
    final PopMenuDate owner;

    DayChangeListener(PopMenuDate owner) {
        this.owner = owner;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        this.owner.selectedDay = ("" + this.owner.dayPicker.getValue());
        int i = this.owner.monthPicker.getValue();
        // A jump from a month-end value (28 to 31) to 1 counts as a forward wrap. The month
        // advances, and December rolls to January, raising the year unless it is already at the
        // picker's maximum.
        if (newVal == 1) {

            if ((oldVal == 30) || (oldVal == 31) || (oldVal == 29) || (oldVal == 28)) {

                if (i != 12) {
                    this.owner.monthPicker.setValue(1 + i);
                } else {
                    this.owner.monthPicker.setValue(1);

                    if (this.owner.yearPicker.getValue() < this.owner.yearPicker.getMaxValue()) {
                        this.owner.yearPicker.setValue(1 + this.owner.yearPicker.getValue());
                    }

                }
            }

        } else if ((oldVal == 1) && ((newVal == 30) || (newVal == 31) || (newVal == 29) || (newVal == 28))) {

            // A backward wrap from 1 steps the month back and moves the day to that month's last
            // day. For example, 1 March in 2024 becomes 29 February.
            if (i != 1) {
                this.owner.monthPicker.setValue(-1 + i);
                this.owner.updateDayRange();
                this.owner.dayPicker.setValue(this.owner.dayPicker.getMaxValue());

            } else {
                this.owner.monthPicker.setValue(12);

                if (this.owner.yearPicker.getValue() > this.owner.yearPicker.getMinValue()) {
                    this.owner.yearPicker.setValue(-1 + this.owner.yearPicker.getValue());
                }

            }

        }

        // This runs on every change so the day range fits the possibly new month before clamping
        // to minDate and maxDate.
        this.owner.updateDayRange();
        this.owner.validateDateRange();
    }
}
