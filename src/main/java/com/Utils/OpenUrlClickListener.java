/*
 * Click handler that dismisses a dialog and then opens the stored URL with whatever app handles
 * ACTION_VIEW for it; UIUtils wires it to the update button.
 */
package com.Utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenUrlClickListener implements View.OnClickListener {
    final Dialog dialog;
    final String url;
    final Context context;

    OpenUrlClickListener(Dialog dialog, String url, Context context) {
        this.dialog = dialog;
        this.url = url;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Uri uri = Uri.parse(url);
        Intent urlIntent = new Intent(Intent.ACTION_VIEW, uri);
        // A Context that is not an Activity can only start an activity with NEW_TASK.
        urlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(urlIntent);
    }
}
