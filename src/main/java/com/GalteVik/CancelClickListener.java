/*
 * Click listener for the cancel button of ScanCodeMsgManager's dialogs; it only dismisses the
 * dialog it was given and leaves loaded data untouched.
 */
package com.GalteVik;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final ScanCodeMsgManager manager;
    final Dialog dialog;

    CancelClickListener(ScanCodeMsgManager manager, Dialog dialog) {
        this.manager = manager;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
