/*
 * Shows a bottom popup with year, month and day pickers, plus hour and minute when enabled, and
 * returns the choice as a string. The constructor inflates the layout and binds confirm and
 * cancel. show() sets the picker ranges, installs the change listeners and loads either the
 * setDate value or the current date. Those listeners call back into updateDayRange and
 * validateDateRange to keep the day count right for the month and year and to clamp to maxDate and
 * minDate. setDate, setMaxYear and setMinYear take effect at the next show(), since only
 * initPickers reads them.
 */
package com.TalveVan;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jg.weixue.R;

import java.util.Calendar;

public class PopMenuDate
{
    private Context context;
    /**
     * Package-private so the click listeners can check and dismiss it.
     */
    PopupWindow popupWindow;
    private TextView titleView;
    private LinearLayout confirmLayout;
    private LinearLayout cancelLayout;

    /**
     * The pickers are package-private because the change and click listeners read and set them
     * directly.
     */
    NumberPicker yearPicker;
    NumberPicker monthPicker;
    NumberPicker dayPicker;
    NumberPicker hourPicker;
    NumberPicker minutePicker;

    private View timeLayout;

    /**
     * Year bounds are applied to the year picker in initPickers, so changing them affects only
     * later showings.
     */
    private int maxYear = 2299;
    private int minYear = 1900;
    /**
     * Holds the year, month and day parts from setDate. When null, show() starts from the current
     * date.
     */
    private String[] dateParts = null;
    /**
     * Bounds use year-month-day text and are checked by validateDateRange; null or empty means no
     * bound.
     */
    private String maxDate = "";
    private String minDate = "";
    /**
     * This is set only by the boolean constructor. It makes the time row visible and makes confirm
     * append hour and minute.
     */
    boolean showTime = false;
    int requestCode;
    /**
     * String copies of the picker values. The year listener reads selectedMonth to choose the day
     * range.
     */
    String selectedYear, selectedMonth, selectedDay;
    public PopMenuDate(Context context) {
        // Uses 3000 as the request code passed back to the listener.
        this(context, 3000);
    }

    public PopMenuDate(Context context, int requestCode) {
        this.context = context;
        this.requestCode = requestCode;
        View view = createContentView(context);
        view.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a background drawable, so a touch outside the popup
        // dismisses it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popup_animation);
        // The dismiss listener restores the window alpha that show() dims.
        popupWindow.setOnDismissListener(new PopupDismissListener(this, context));
    }




    public PopMenuDate(Context context, boolean showTime) {
        // This delegates first, so timeLayout already exists when it is made visible here.
        this(context, 3000);
        this.showTime = showTime;
        if (showTime) {
            this.timeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up the views in the inflated layout, with np1 to np5 as year, month, day, hour and
     * minute, then binds the confirm and cancel listeners.
     */
    private View createContentView(Context context) {
        this.context = context;
        View view  = LayoutInflater.from(context).inflate(
                R.layout.time_picker_popup_menu_date, null);
        this.cancelLayout = (LinearLayout) view.findViewById(R.id.ll_cancel);
        this.confirmLayout = (LinearLayout) view.findViewById(R.id.ll_confirm);
        this.titleView = (TextView)view.findViewById(R.id.tv_popup_menu_title);
        yearPicker = (NumberPicker)view.findViewById(R.id.np1);
        monthPicker = (NumberPicker)view.findViewById(R.id.np2);
        dayPicker = (NumberPicker)view.findViewById(R.id.np3);
        hourPicker = (NumberPicker) view.findViewById(R.id.np4);
        minutePicker = (NumberPicker) view.findViewById(R.id.np5);

        timeLayout = view.findViewById(R.id.time);

        yearPicker.setClickable(false);
        monthPicker.setClickable(false);
        dayPicker.setClickable(false);
        hourPicker.setClickable(false);
        minutePicker.setClickable(false);
        this.bindListeners();
        return view;
    }
    /**
     * The pickers are re-initialised on each call, so every showing starts from the setDate value
     * or from today.
     */
    public void show(View parent, int x, int y) {
        if (this.popupWindow != null) {
            this.initPickers();
            this.popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            this.popupWindow.update();
            // The host activity is dimmed to half opacity only when the context is an Activity.
            // PopupDismissListener restores it to 1.
            if (this.context instanceof Activity)
                this.setWindowAlpha(0.5f, (Activity) this.context);
        }
    }

    public void dismiss() {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return (this.popupWindow != null && this.popupWindow.isShowing());
    }

    /**
     * Expects year-month-day text, e.g. 2024-02-29. initPickers reads parts 0 to 2 with
     * Integer.parseInt.
     */
    public void setDate(String date) {
        this.dateParts = date.split("-");
    }


    /**
     * Sets ranges, listeners and starting values. The year bounds come from maxYear and minYear,
     * months are 1 to 12 and days follow updateDayRange.
     */
    private void initPickers() {
        yearPicker.setMaxValue(maxYear);
        yearPicker.setMinValue(minYear);
        yearPicker.setOnValueChangedListener(new YearChangeListener(this));

        monthPicker.setMaxValue(12);
        monthPicker.setMinValue(1);
        monthPicker.setOnValueChangedListener(new MonthChangeListener(this));

        dayPicker.setOnValueChangedListener(new DayChangeListener(this));
        hourPicker.setMaxValue(23);
        minutePicker.setMaxValue(59);
        if (dateParts!=null){

            selectedYear = dateParts[0];
            selectedMonth = dateParts[1];
            selectedDay = dateParts[2];
            yearPicker.setValue(Integer.parseInt(dateParts[0]));
            monthPicker.setValue(Integer.parseInt(dateParts[1]));
            // updateDayRange must run between setting the month and the day so the maximum fits
            // that month. For example, it allows 29 for February 2024 before the day is set.
            updateDayRange();
            dayPicker.setValue(Integer.parseInt(dateParts[2]));
        }else{
            // Calendar.MONTH is zero-based, hence the +1. Hour and minute are set from the clock
            // only in this branch.
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH)+1;
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int min = cal.get(Calendar.MINUTE);
            selectedYear = String.valueOf(year);
            selectedMonth = String.valueOf(month);
            selectedDay = String.valueOf(day);
            yearPicker.setValue(year);
            monthPicker.setValue(month);
            updateDayRange();
            dayPicker.setValue(day);
            hourPicker.setValue(hour);
            minutePicker.setValue(min);
        }
        yearPicker.setFocusable(true);
        yearPicker.setFocusableInTouchMode(true);

        hourPicker.setMaxValue(23);
        hourPicker.setMinValue(0);

        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setOnValueChangedListener(new MinuteChangeListener(this));

    }

    /**
     * Clamps the picked date first to maxDate, then to minDate, by setting all three pickers to
     * the bound. For example, with maxDate 2025-06-30 a pick of 2025-7-1 that compare_date reports
     * as later is reset to 30 June 2025.
     */
    final void validateDateRange(){
        // 年-月-日
        if (maxDate != null &&  !"".equals(maxDate)
                && DateUtils.compare_date(yearPicker.getValue() + "-" +monthPicker.getValue() + "-" + dayPicker.getValue(), maxDate) > 0) {
            String[] dateParts = maxDate.split("-");

            yearPicker.setValue(Integer.parseInt(dateParts[0]));
            monthPicker.setValue(Integer.parseInt(dateParts[1]));
            updateDayRange();
            dayPicker.setValue(Integer.parseInt(dateParts[2]));

        }

        if (minDate != null &&  !"".equals(minDate)
                && DateUtils.compare_date(yearPicker.getValue() + "-" +monthPicker.getValue() + "-" + dayPicker.getValue(), minDate) < 0) {
            String[] dateParts = minDate.split("-");

            yearPicker.setValue(Integer.parseInt(dateParts[0]));
            monthPicker.setValue(Integer.parseInt(dateParts[1]));
            updateDayRange();
            dayPicker.setValue(Integer.parseInt(dateParts[2]));
        }

    }


    public void setMaxDate(String data) {
        this.maxDate = data;
    }

    public void setMinDate(String data) {
        this.minDate = data;
    }

    /**
     * Sets the day range from the month and the leap-year rule. It gives 31 for months 1, 3, 5, 7,
     * 8, 10 and 12, and 30 for 4, 6, 9 and 11. For February it gives 29 when the year divides by 4
     * but not by 100, or by 400, so 2000 gives 29 and 1900 gives 28.
     */
    final void updateDayRange(){
        selectedYear = ""+yearPicker.getValue();
        selectedMonth = ""+monthPicker.getValue();
        if(selectedMonth.equals("1") ||selectedMonth.equals("3") || selectedMonth.equals("5") ||selectedMonth.equals("7")
                || selectedMonth.equals("8") ||selectedMonth.equals("10") ||selectedMonth.equals("12")){
            dayPicker.setMaxValue(31);
            dayPicker.setMinValue(1);

        }else if(selectedMonth.equals("4") || selectedMonth.equals("6")
                || selectedMonth.equals("9") || selectedMonth.equals("11"))	{
            dayPicker.setMaxValue(30);
            dayPicker.setMinValue(1);
        }else {

            if((Integer.parseInt(selectedYear)%4 == 0)&&(Integer.parseInt(selectedYear)%100 !=0)
                    ||(Integer.parseInt(selectedYear)%400==0)){
                dayPicker.setMaxValue(29);
                dayPicker.setMinValue(1);

            }else{
                dayPicker.setMaxValue(28);
                dayPicker.setMinValue(1);

            }
        }
    }


    private void bindListeners() {
        this.cancelLayout.setOnClickListener(new CancelClickListener(this));
        this.confirmLayout.setOnClickListener(new ConfirmClickListener(this));

    }


    /**
     * Prefixes a zero below 10, so 7 becomes 07 while 12 stays 12.
     */
    final String padTwoDigits(int digit){
        String dateStr = String.valueOf(digit);
        if(digit<10){
            dateStr = "0"+dateStr;
        }
        return dateStr;

    }
    /**
     * Changes the alpha of the whole activity window; show() dims it and the dismiss listener
     * restores it.
     */
    final void setWindowAlpha(float alpha, Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /**
     * Receives the confirmed string and request code. If null, confirm only closes the popup and
     * fills targetView.
     */
    IPopupWindowsConfirm listener;

    public void setmListener(IPopupWindowsConfirm listener) {
        this.listener = listener;
    }

    public interface IPopupWindowsConfirm {
        public void notifyDataChanged(String date, int requestCode);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    /**
     * Optional text view that confirm writes the result into after dismissing the popup.
     */
    TextView targetView;

    public void setTextViewOfShow(TextView username) {
        this.targetView = username;
    }

    public void setMaxYear(int year) {
        this.maxYear = year;
    }

    public void setMinYear(int year) {
        this.minYear = year;
    }

}
