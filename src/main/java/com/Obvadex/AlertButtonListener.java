/*
 * Turns a press on an alert dialog button into the matching answer, sends it to the core and
 * starts waiting for the next alert.
 */
package com.Obvadex;

import android.app.AlertDialog;
import android.content.DialogInterface;

class AlertButtonListener implements DialogInterface.OnClickListener {
    final AlertWaitTask owner;
    final MuPDFAlert alert;
    final MuPDFAlert.ButtonPressed[] buttonsPressed;

    AlertButtonListener(AlertWaitTask owner, MuPDFAlert alert, MuPDFAlert.ButtonPressed[] buttonsPressed) {
        this.owner = owner;
        this.alert = alert;
        this.buttonsPressed = buttonsPressed;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The positive button and any other button keep index 0; BUTTON_NEGATIVE maps to slot 1,
        // which holds Cancel for OkCancel or No for YesNo.
        int index = 0;
        owner.activity.alertDialog = null;
        // With alerts off the dialog is only forgotten, and no reply or new waiter follows.
        if (!owner.activity.alertsActive) {
            return;
        }
        switch (which) {
            case AlertDialog.BUTTON_NEGATIVE:
                index = 1;
                break;
            case AlertDialog.BUTTON_NEUTRAL:
                index = 2;
                break;
        }
        alert.buttonPressed = buttonsPressed[index];
        owner.activity.muPdfCore.replyToAlert(alert);
        owner.activity.createAlertWaiter();
    }
}
