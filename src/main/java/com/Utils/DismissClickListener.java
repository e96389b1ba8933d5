/*
 * Click handler that dismisses the dialog given to its constructor, acting the same as
 * DialogDismissClickListener.
 */
package com.Utils;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {

    final Dialog dialog;

    DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
