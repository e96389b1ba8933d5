/*
 * Click handler that dismisses a dialog and then launches QuavirenActivity through ActivityUtils,
 * passing a Messages object.
 */
package com.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.Quaviren.activity.QuavirenActivity;

/*!
 * 跳转进入的Listener监听
 */
final class QuavirenClickListener implements View.OnClickListener {


    final Dialog dialog;
    final String id;

    final String type;

    final Activity activity;

    QuavirenClickListener(Dialog dialog, String id, String type, Activity activity) {
        this.dialog = dialog;
        this.id = id;
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();

        // The id and type fixed at construction are copied into a new Messages on each click, so
        // every launch gets its own object with the same values.
        Messages messages = new Messages();
        messages.Id = id;
        messages.Type = type;

        ActivityUtils.launchActivity(activity, QuavirenActivity.class,messages);

    }
}
