/*
 * Click listener for the OK button of the network warning dialog. It opens the manager's loaded
 * chapter and then dismisses the dialog.
 */
package com.GalteVik;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final ScanCodeMsgManager manager;
    final Context context;
    final Dialog dialog;

    ConfirmClickListener(ScanCodeMsgManager manager, Context context, Dialog dialog) {
        this.manager = manager;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // manager.chapter is read at click time, so it holds the chapter stored by
        // ChapterDetailTask before message 0 was sent.
        manager.openCourseLesson2(context, manager.chapter);
        dialog.dismiss();
    }
}
