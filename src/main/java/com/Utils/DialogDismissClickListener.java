/*
 * Click handler that dismisses the dialog given at construction; UIUtils uses it for the update
 * dialog's skip button.
 */
package com.Utils;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
    final Dialog dialog;

    DialogDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
