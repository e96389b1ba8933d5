/*
 * Carries month wraps into the year picker. December to January raises the year and January to
 * December lowers it, staying within the year picker's bounds. It then refits the day range and
 * clamps to the date limits.
 */
package com.TalveVan;

class MonthChangeListener implements NumberPicker.OnValueChangeListener
{
    final PopMenuDate owner;

    MonthChangeListener(PopMenuDate owner) {
        this.owner = owner;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if ((newVal == 1) && (oldVal == 12)) {
            if (this.owner.yearPicker.getValue() < this.owner.yearPicker.getMaxValue()) {
                this.owner.yearPicker.setValue(1 + this.owner.yearPicker.getValue());
            }
        }else if ((oldVal == 1) && (newVal == 12) && (this.owner.yearPicker.getValue() > this.owner.yearPicker.getMinValue())) {
            this.owner.yearPicker.setValue(-1 + this.owner.yearPicker.getValue());
        }

        this.owner.updateDayRange();
        this.owner.validateDateRange();
    }
}
