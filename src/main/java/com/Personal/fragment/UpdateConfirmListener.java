/*
 * Handles the update dialog's confirm button: it builds an UpdateServer for the host activity and
 * passes the server model's URL to setDown_url, then calls the activity's onBackPressed when
 * IsUpdate contains "true" in any letter case.
 */
package com.Personal.fragment;

import android.content.DialogInterface;

import com.SelbeRia.UpdateServer;
import com.SelbeRia.VersionModel;

class UpdateConfirmListener implements android.content.DialogInterface.OnClickListener {
    final PCenterNewFragment fragment;
    final VersionModel model;

    UpdateConfirmListener(PCenterNewFragment profile, VersionModel versionmodel) {
        fragment = profile;
        model = versionmodel;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        UpdateServer updateserver = new UpdateServer(fragment.getActivity());
        updateserver.setDown_url(model.URL);
        if (model.IsUpdate.toLowerCase().contains("true")) {
            fragment.getActivity().onBackPressed();
        }
    }
}
