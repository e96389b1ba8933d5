/*
 * Handles the negative button of the upgrade dialog by dismissing the dialog; it keeps the
 * controller and the server VersionModel it was built with.
 */
package com.SelbeRia;

import android.content.DialogInterface;

import com.SelbeRia.VersionCtrollerFactory.VerSionController;

class VersionCancelClickListener implements DialogInterface.OnClickListener
{
    final VerSionController controller;
    final VersionModel model;

    VersionCancelClickListener(VerSionController controller,VersionModel model)
    {
        this.controller = controller;
        this.model=model;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {

        dialog.dismiss();
        if (model.IsUpdate.toLowerCase().contains("true"))
        {
            return;
        }
    }
};
