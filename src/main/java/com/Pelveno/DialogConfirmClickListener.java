/*
 * Confirm button handler for the reminder dialog built by ToCloudUtils: it closes the dialog
 * first, then runs ToCloudUtils.verifyDiskUser with the stored context.
 */
package com.Pelveno;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

final class DialogConfirmClickListener implements View.OnClickListener {
    final Dialog dialog;
    final Context context;

    DialogConfirmClickListener(Dialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ToCloudUtils.verifyDiskUser(context);
    }
}
