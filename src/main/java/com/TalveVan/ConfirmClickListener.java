/*
 * When confirm is tapped, builds the picked date from the owner's pickers, reports it with the
 * request code to the listener, closes the popup and writes it into the target text view.
 */
package com.TalveVan;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener
{
    final PopMenuDate owner;

    ConfirmClickListener(PopMenuDate owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The year stays unpadded while month and day get two digits, so picker values 2024, 3 and
        // 7 give 2024-03-07.
        String str = this.owner.yearPicker.getValue() + "-" + this.owner.padTwoDigits(this.owner.monthPicker.getValue()) + "-" + this.owner.padTwoDigits(this.owner.dayPicker.getValue());
        if (this.owner.showTime) {
            // Time is appended as " HH:mm" only when the time row was enabled, e.g. 2024-03-07
            // 09:05.
            str = str + " " + this.owner.padTwoDigits(this.owner.hourPicker.getValue()) + ":" + this.owner.padTwoDigits(this.owner.minutePicker.getValue());
        }

        if (this.owner.listener != null)
            this.owner.listener.notifyDataChanged(str, this.owner.requestCode);

        if (this.owner.popupWindow.isShowing())
            this.owner.popupWindow.dismiss();

        if (this.owner.targetView != null)
            this.owner.targetView.setText(str);
    }
}
