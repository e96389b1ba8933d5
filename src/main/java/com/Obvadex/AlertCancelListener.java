/*
 * Answers an alert with None when its dialog is cancelled and then restarts the wait for the next
 * alert, but only while alerts are switched on.
 */
package com.Obvadex;

import android.content.DialogInterface;

class AlertCancelListener implements DialogInterface.OnCancelListener {
    final AlertWaitTask owner;
    final MuPDFAlert alert;

    AlertCancelListener(AlertWaitTask owner, MuPDFAlert alert) {
        this.owner = owner;
        this.alert = alert;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.activity.alertDialog = null;
        if (!owner.activity.alertsActive) {
            return;
        }
        alert.buttonPressed = MuPDFAlert.ButtonPressed.None;
        owner.activity.muPdfCore.replyToAlert(alert);
        owner.activity.createAlertWaiter();
    }
}
