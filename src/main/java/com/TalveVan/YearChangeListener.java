/*
 * Refits the day picker's range when the year changes, using the cached selectedMonth and the
 * leap-year rule, then clamps the date to the owner's bounds. Unlike the month and day listeners,
 * it does not call updateDayRange, so selectedMonth keeps its earlier value.
 */
package com.TalveVan;

class YearChangeListener implements NumberPicker.OnValueChangeListener
{
    final PopMenuDate owner;

    YearChangeListener(PopMenuDate owner) {
        this.owner = owner;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        this.owner.selectedYear = ("" + this.owner.yearPicker.getValue());

        // A year is a leap year when it divides by 4 but not by 100, or when it divides by 400.
        // 2024 and 2000 qualify, 1900 does not, and February then gets 29 days.
        if (((Integer.parseInt(this.owner.selectedYear) % 4 == 0) && (Integer.parseInt(this.owner.selectedYear) % 100 != 0)) || (Integer.parseInt(this.owner.selectedYear) % 400 == 0)) {

            // Uses the same month grouping as updateDayRange: 31 days for these months, 30 for
            // April, June, September and November.
            if ((this.owner.selectedMonth.equals("1")) || (this.owner.selectedMonth.equals("3")) || (this.owner.selectedMonth.equals("5")) || (this.owner.selectedMonth.equals("7")) || (this.owner.selectedMonth.equals("8")) || (this.owner.selectedMonth.equals("10")) || (this.owner.selectedMonth.equals("12")))
            {

                this.owner.dayPicker.setMaxValue(31);
                this.owner.dayPicker.setMinValue(1);

            }
            else if ((this.owner.selectedMonth.equals("4")) || (this.owner.selectedMonth.equals("6")) || (this.owner.selectedMonth.equals("9")) || (this.owner.selectedMonth.equals("11")))
            {

                this.owner.dayPicker.setMaxValue(30);
                this.owner.dayPicker.setMinValue(1);

            } else {

                this.owner.dayPicker.setMaxValue(29);
                this.owner.dayPicker.setMinValue(1);

            }

        }
        else if ((this.owner.selectedMonth.equals("1")) || (this.owner.selectedMonth.equals("3")) || (this.owner.selectedMonth.equals("5")) || (this.owner.selectedMonth.equals("7")) || (this.owner.selectedMonth.equals("8")) || (this.owner.selectedMonth.equals("10")) || (this.owner.selectedMonth.equals("12")))
        {

            this.owner.dayPicker.setMaxValue(31);
            this.owner.dayPicker.setMinValue(1);

        }
        else if ((this.owner.selectedMonth.equals("4")) || (this.owner.selectedMonth.equals("6")) || (this.owner.selectedMonth.equals("9")) || (this.owner.selectedMonth.equals("11")))
        {

            this.owner.dayPicker.setMaxValue(30);
            this.owner.dayPicker.setMinValue(1);

        }
        else
        {
            this.owner.dayPicker.setMaxValue(28);
            this.owner.dayPicker.setMinValue(1);
        }
        // Runs after the range change, so a year move past maxDate or before minDate snaps all
        // three pickers back to that bound.
        this.owner.validateDateRange();
    }
}
