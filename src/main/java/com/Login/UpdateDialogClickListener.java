/*
 * Handles a dialog click by handing the version's URL to a new UpdateServer for the activity. It
 * then backs out of the activity when the version's IsUpdate text contains "true" in any letter
 * case.
 */
package com.Login;

import android.content.DialogInterface;

import com.SelbeRia.UpdateServer;
import com.SelbeRia.VersionModel;

/**
 * Update dialog click listener.
 */
class UpdateDialogClickListener implements DialogInterface.OnClickListener {

    final VersionModel versionModel;
    final MainTabActivity mainTabActivity;

    UpdateDialogClickListener(MainTabActivity activity, VersionModel model) {
        mainTabActivity = activity;
        versionModel = model;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpdateServer updateServer = new UpdateServer(mainTabActivity);
        updateServer.setDown_url(versionModel.URL);
        // Lower-casing first means "True" or "TRUE" also count.
        if (versionModel.IsUpdate.toLowerCase().contains("true"))
            mainTabActivity.onBackPressed();
    }
}
