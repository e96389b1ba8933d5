/*
 * Waits off the UI thread for the next alert from the activity's document core, then shows it on
 * the UI thread as a dialog whose buttons follow the alert's button group. A three-slot array
 * records which answer each dialog button stands for. The button and cancel listeners read that
 * array, reply to the core and ask the activity for a new waiter, so alerts are handled one at a
 * time in a loop.
 */
package com.Obvadex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.jg.weixue.R;

class AlertWaitTask extends AsyncTask<Void, Void, MuPDFAlert> {
    final MuPDFActivity activity;

    AlertWaitTask(MuPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    protected MuPDFAlert doInBackground(Void... arg0) {
        return loadAlert(arg0);
    }

    @Override
    protected void onPostExecute(MuPDFAlert result) {
        showAlert(result);
    }

    protected MuPDFAlert loadAlert(Void... arg0) {
        // When alerts are switched off no wait is made and null is returned, so showAlert does
        // nothing.
        return !activity.alertsActive ? null : activity.muPdfCore.waitForAlert();
    }

    protected void showAlert(MuPDFAlert result) {
        if (result != null) {
            // Slot 0 backs the positive button, slot 1 the negative and slot 2 the neutral;
            // AlertButtonListener indexes it the same way, and a slot left as None answers None.
            final MuPDFAlert.ButtonPressed[] pressed = new MuPDFAlert.ButtonPressed[3];
            for (int i = 0; i < pressed.length; i++)
                pressed[i] = MuPDFAlert.ButtonPressed.None;
            DialogInterface.OnClickListener buttonClickListener = new AlertButtonListener(this, result, pressed);
            // The dialog is kept on the activity while it is showing; both listeners set the field
            // back to null when it closes.
            activity.alertDialog = activity.alertBuilder.create();
            activity.alertDialog.setTitle(result.title);
            activity.alertDialog.setMessage(result.message);
            switch (result.iconType) {
                default:
                    switch (result.buttonGroupType) {
                        // OkCancel falls through into Ok on purpose, so it gets Cancel on the
                        // negative button and Ok on the positive one.
                        case OkCancel:
                            activity.alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(R.string.cancel), buttonClickListener);
                            pressed[1] = MuPDFAlert.ButtonPressed.Cancel;
                        case Ok:
                            activity.alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.okay), buttonClickListener);
                            pressed[0] = MuPDFAlert.ButtonPressed.Ok;
                            break;
                        // YesNoCancel falls through into YesNo the same way: Cancel goes on the
                        // neutral button, and Yes and No go on the positive and negative buttons.
                        case YesNoCancel:
                            activity.alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, activity.getString(R.string.cancel), buttonClickListener);
                            pressed[2] = MuPDFAlert.ButtonPressed.Cancel;
                        case YesNo:
                            activity.alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.yes), buttonClickListener);
                            pressed[0] = MuPDFAlert.ButtonPressed.Yes;
                            activity.alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(R.string.no), buttonClickListener);
                            pressed[1] = MuPDFAlert.ButtonPressed.No;
                            break;
                    }
                    break;
            }
            // Dismissing the dialog without a button still answers the core, through
            // AlertCancelListener.
            activity.alertDialog.setOnCancelListener(new AlertCancelListener(this, result));
            activity.alertDialog.show();
        }
    }
}
