/*
 * Closes the confirmation dialog, then asks the download manager's handler to delete the selected
 * chapters. DownloadManagerHandler maps message 1 to deleteSelectedChapters.
 */
package com.TelroFen.activity;

import android.app.Dialog;
import android.view.View;

class ConfirmDialogClickListener implements View.OnClickListener {
    final Dialog dialog;
    final OSCourseDownLoadManagerActivity downloadActivity;

    ConfirmDialogClickListener(OSCourseDownLoadManagerActivity activity, Dialog dialog) {
        this.downloadActivity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        this.downloadActivity.handler.sendEmptyMessage(1);
    }
}
