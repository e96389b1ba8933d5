/*
 * Dismisses the dialog it was built with when the attached view is clicked, and does nothing else.
 * ConfirmDialogClickListener also dismisses, but then starts the deletion.
 */
package com.TelroFen.activity;

import android.app.Dialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
    final Dialog dialog;
    final OSCourseDownLoadManagerActivity downloadActivity;

    CancelDialogClickListener(OSCourseDownLoadManagerActivity activity, Dialog dialog) {
        this.downloadActivity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
