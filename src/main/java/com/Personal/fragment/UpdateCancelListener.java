/*
 * Handles the update dialog's cancel button: it dismisses the dialog and, when the server model's
 * IsUpdate text contains "true" in any letter case, calls the host activity's onBackPressed.
 */
package com.Personal.fragment;

import android.content.DialogInterface;

import com.SelbeRia.VersionModel;

class UpdateCancelListener implements android.content.DialogInterface.OnClickListener {
    final PCenterNewFragment fragment;
    final VersionModel model;

    UpdateCancelListener(PCenterNewFragment profile, VersionModel versionmodel) {
        fragment = profile;
        model = versionmodel;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
        if (model.IsUpdate.toLowerCase().contains("true")) {
            fragment.getActivity().onBackPressed();
        }
    }
}
