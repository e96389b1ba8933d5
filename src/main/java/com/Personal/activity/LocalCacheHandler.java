/*
 * Carries out the local-cache clear on this handler's thread. Message 0 walks every cached course,
 * loads its chapters from the database by book id and deletes, through the activity, each chapter
 * whose status is not -1. It counts finished courses in the activity's counter and queues message
 * 1 once that count reaches the course total. Message 1 empties the course list, refreshes the
 * adapter if there is one and shows the empty view.
 */
package com.Personal.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.TelroFen.entity.OSCourseListEntity;
import com.Utils.UIUtils;
import com.XUtils.db.sqlite.Selector;
import com.XUtils.exception.DbException;
import com.jg.weixue.model.Chapter;

import java.util.ArrayList;

class LocalCacheHandler extends Handler {

    final PLocalCacheActivity localCacheActivity;


    LocalCacheHandler(PLocalCacheActivity activity) {
        localCacheActivity = activity;
    }


    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // With an empty course list the loop body never runs, so only the loading dialog
                // is closed and message 1 is not sent.
                for (OSCourseListEntity courseEntity : localCacheActivity.courses) {
                    try {
                        Selector selector = Selector.from(Chapter.class);
                        selector.where("bookId", "=", courseEntity.getProductId());
                        localCacheActivity.chapterSnapshot = localCacheActivity.dbUtils.findAll(selector);
                    } catch (DbException e) {
                        // A database error ends the whole pass at once, leaving the remaining
                        // courses untouched.
                        Log.e("---DbException---", "---DbException---" + e.getMessage());
                        return;
                    }

                    // A course with no stored chapters still counts as finished, so the total can
                    // be reached even when nothing needs deleting.
                    if (localCacheActivity.chapterSnapshot == null || localCacheActivity.chapterSnapshot.size() == 0) {
                        localCacheActivity.counter++;
                        if (localCacheActivity.counter >= localCacheActivity.courses.size()) {
                            localCacheActivity.handler.sendEmptyMessage(1);
                        }
                        continue;
                    }

                    localCacheActivity.chapterBuffer = new ArrayList<Chapter>();
                    for (final Chapter chapter : localCacheActivity.chapterSnapshot) {
                        // Chapters with status -1 are kept, not deleted.
                        if (chapter.getStatus() != -1) {
                            localCacheActivity.chapterBuffer.add(chapter);
                        }
                    }
                    localCacheActivity.deleteChapters(localCacheActivity.chapterBuffer);
                    localCacheActivity.counter++;
                    Log.e("--currentDelete--", localCacheActivity.counter + "---" + localCacheActivity.courses.size());
                    // Example: with the counter starting at 0 and 3 courses, the third course
                    // raises it to 3 and message 1 is queued; it runs only after this pass
                    // returns, because it goes through the same queue.
                    if (localCacheActivity.counter >= localCacheActivity.courses.size()) {
                        localCacheActivity.handler.sendEmptyMessage(1);
                    }
                }
                UIUtils.closeLoadingDianlog();
                break;

            case 1:
                UIUtils.closeLoadingDianlog();
                localCacheActivity.courses.clear();
                if (localCacheActivity.listAdapter != null) {
                    localCacheActivity.listAdapter.notifyDataSetChanged();
                }
                localCacheActivity.showEmptyView();
                break;
        }
    }
}
