/*
 * Closes the dialog passed at construction when its view is clicked; nothing else happens, so the
 * cached courses are left as they were.
 */
package com.Personal.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final PLocalCacheActivity localCacheActivity;
    final Dialog dialog;

    DismissDialogClickListener(PLocalCacheActivity activity, Dialog dialog) {
        this.localCacheActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
