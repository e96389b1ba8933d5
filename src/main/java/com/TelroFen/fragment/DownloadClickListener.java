/*
 * Confirm action for a chapter download. On click it starts the adapter's downLoadBook with the
 * chapter and row holder given at construction, then dismisses the dialog it belongs to.
 */
package com.TelroFen.fragment;

import android.app.Dialog;
import android.view.View;

import com.TelroFen.adapter.OSCourseDetailListExpandableListAdapter;
import com.jg.weixue.model.Chapter;

class DownloadClickListener implements View.OnClickListener {
    final OSCourseDetailListFragment fragment;
    final Chapter chapter;
    final OSCourseDetailListExpandableListAdapter.ChildViewHolder holder;
    final Dialog dialog;

    DownloadClickListener(OSCourseDetailListFragment paramOSCourseDetailListFragment,
                          Chapter paramChapter, OSCourseDetailListExpandableListAdapter.ChildViewHolder paramChildViewHolder,Dialog paramDialog) {
        this.fragment = paramOSCourseDetailListFragment;
        this.chapter = paramChapter;
        this.holder = paramChildViewHolder;
        this.dialog = paramDialog;
    }

    public void onClick(View paramView) {
        fragment.adapter.downLoadBook(chapter,holder);
        // The dialog closes only after downLoadBook returns, so an exception from the download
        // call would leave it open.
        dialog.dismiss();
    }
}
