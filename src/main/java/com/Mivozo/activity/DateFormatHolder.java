/*
 * Gives each thread its own lazily created SimpleDateFormat with the month-day hour:minute
 * pattern.
 */
package com.Mivozo.activity;

import java.text.SimpleDateFormat;

final class DateFormatHolder extends ThreadLocal {
    @Override
    protected Object initialValue() {
        return createDateFormat();
    }

    protected SimpleDateFormat createDateFormat() {
        return new SimpleDateFormat("MM-dd HH:mm");
    }
}
