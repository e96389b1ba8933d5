/*
 * Runs deletion steps for the download manager screen. Code 1 starts deleting the selected
 * chapters. Code 2 refreshes the download status of the remaining chapters and closes the loading
 * dialog once every selected chapter has been counted. When no chapters remain, code 2 also
 * removes the course's cached record and broadcasts its id so other lists can refresh.
 */
package com.TelroFen.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.TelroFen.entity.OSCourseListEntity;
import com.Utils.UIUtils;
import com.XUtils.exception.DbException;

class DownloadManagerHandler extends Handler {
    final OSCourseDownLoadManagerActivity downloadActivity;

    DownloadManagerHandler(OSCourseDownLoadManagerActivity activity) {
        this.downloadActivity = activity;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                this.downloadActivity.deleteSelectedChapters();
                return;
            case 2:
                this.downloadActivity.adapter.updateBookChapterDownloadStatus(this.downloadActivity.downloadedChapters);
                // Example: with 3 selected chapters the dialog stays open until deletedCount
                // reaches 3, and then the counter resets to 0 for the next batch.
                if (this.downloadActivity.selectedChapters.size() == this.downloadActivity.deletedCount) {
                    UIUtils.closeLoadingDianlog();
                    this.downloadActivity.deletedCount = 0;
                }
                // When no chapters remain, the course itself is removed from local storage.
                if (this.downloadActivity.downloadedChapters.size() == 0) {
                    this.downloadActivity.showNoLocalCourse();
                    try {
                        this.downloadActivity.dbUtils.deleteById(OSCourseListEntity.class, this.downloadActivity.courseEntity.getProductId());
                        // The broadcast comes after deleteById inside the try, so a DbException
                        // skips it and the exception is only logged.
                        Intent intent = new Intent("FLUSH_LOCAL_CACHE_LIST_ACTION");
                        intent.putExtra("ID", this.downloadActivity.courseEntity.getProductId());
                        this.downloadActivity.sendBroadcast(intent);
                        return;
                    } catch (DbException e) {
                        Log.e("---DbException---", "---DbException---" + e.getMessage());
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }
}
