/*
 * Worker-thread job that loads a chapter by id with the current user id and session id. It stores
 * the result on the manager before posting message 0 on success or 1 on failure.
 */
package com.GalteVik;

import com.AlroRio.GetUserInfoForNew;

class ChapterDetailTask implements Runnable {
    final ScanCodeMsgManager manager;
    final String id;

    ChapterDetailTask(ScanCodeMsgManager manager, String id) {
        this.manager = manager;
        this.id = id;
    }

    @Override
    public void run() {
        // Writing the field before sending the message lets the handler read the chapter once it
        // runs.
        manager.chapter = manager.getChapterDetail(id, GetUserInfoForNew.getUserId(), GetUserInfoForNew.getSId());
        if (manager.chapter != null) {
            manager.handler.sendEmptyMessage(0);
        } else {
            manager.handler.sendEmptyMessage(1);
        }
    }
}
