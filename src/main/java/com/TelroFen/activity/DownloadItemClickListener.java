/*
 * Handles taps on rows of the downloaded-chapter list in two modes. In edit mode the tap toggles
 * the row's checkbox, mirrors it into the adapter's shared selection list and flips the select-all
 * and cancel labels. In normal mode the tap plays the chapter if its local download status is 3,
 * and shows a waiting message otherwise. The position indexes both the selection list and
 * downloadedChapters, so both must line up with the adapter rows.
 */
package com.TelroFen.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.SelbeRia.ChapterHelper;
import com.TelroFen.adapter.OSCourseDownLoadManagerAdapter;
import com.jg.weixue.R;
import com.jg.weixue.model.Chapter;

import java.util.List;

class DownloadItemClickListener implements AdapterView.OnItemClickListener {
    final OSCourseDownLoadManagerActivity downloadActivity;

    DownloadItemClickListener(OSCourseDownLoadManagerActivity activity) {
        this.downloadActivity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The row's ViewHolder comes from the view tag, which the adapter must have set.
        OSCourseDownLoadManagerAdapter.ViewHolder holder = (OSCourseDownLoadManagerAdapter.ViewHolder) view.getTag();
        if (this.downloadActivity.adapter.isShow()) {
            holder.course_size_check.toggle();
            // A static list shared with the adapter, so changes here are visible when the adapter
            // redraws and when the activity checks isAllSelected.
            List<Boolean> list = OSCourseDownLoadManagerAdapter.getIsSelected();
            if (holder.course_size_check.isChecked()) {
                list.set(i, Boolean.valueOf(true));
            } else {
                list.set(i, Boolean.valueOf(false));
            }
            // Only one of the two labels is visible at a time: "cancel" shows once every row is
            // selected, and "select all" shows otherwise.
            if (this.downloadActivity.isAllSelected()) {
                this.downloadActivity.allSelectorText.setVisibility(View.GONE);
                this.downloadActivity.cancelSelectorText.setVisibility(View.VISIBLE);
            } else {
                this.downloadActivity.allSelectorText.setVisibility(View.VISIBLE);
                this.downloadActivity.cancelSelectorText.setVisibility(View.GONE);
            }
            // Redraws the list so the checkboxes match the updated selection list.
            this.downloadActivity.adapter.notifyDataSetChanged();
            return;
        }
        this.downloadActivity.chapterHelper = ChapterHelper.getHelper();
        // downloadedChapters must hold at least i+1 entries, because the row position is used
        // directly as an index.
        Chapter chapter = (Chapter) this.downloadActivity.downloadedChapters.get(i);
        // Only status 3 plays, and every other status shows the waiting_download toast.
        if (this.downloadActivity.chapterHelper.getChapterLocalDownloadStatus(this.downloadActivity.dbUtils, chapter.getChapterId()) == 3) {
            this.downloadActivity.playChapter(chapter);
        } else {
            Toast.makeText(this.downloadActivity, this.downloadActivity.getResources().getString(R.string.waiting_download), Toast.LENGTH_SHORT).show();
        }
    }
}
