/*
 * Handles the positive button of the upgrade dialog. It creates an UpdateServer on the
 * controller's context and passes it the model's URL, which starts the download.
 */
package com.SelbeRia;

import android.content.DialogInterface;

import com.SelbeRia.VersionCtrollerFactory.VerSionController;

class VersionUpdateClickListener implements DialogInterface.OnClickListener
{
    final VersionModel model;
    final VerSionController controller;

    VersionUpdateClickListener(VerSionController controller,VersionModel model)
    {
        this.controller = controller;
        this.model=model;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {

        UpdateServer updateServer = new UpdateServer(controller.context);
        // A null URL would throw inside setDown_url before any download starts.
        updateServer.setDown_url(model.URL);
        if (model.IsUpdate.toLowerCase().contains("true"))
        {
            return;
        }
    }
};
