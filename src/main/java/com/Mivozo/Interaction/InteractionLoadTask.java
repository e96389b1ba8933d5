/*
 * Background job that fetches one page of interaction items and reports the result to the
 * activity's handler.
 */
package com.Mivozo.Interaction;

import android.os.Message;

import com.AlroRio.GetUserInfoForNew;

import java.util.List;

class InteractionLoadTask implements Runnable {

    final InteractionActivity activity;
    final int pageIndex;
    final int pageSize;

    InteractionLoadTask(InteractionActivity act, int pageIndex, int pageSize) {
        activity = act;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public void run() {

        List<InteractionModel> currentList = null;
        // Blocks on the network call; the user, enterprise and session ids come from
        // GetUserInfoForNew, and the page numbers are sent as decimal strings.
        currentList = activity.service.getMircroInterationList(GetUserInfoForNew.getEnterpriseid(), GetUserInfoForNew.getUserId(),
                String.valueOf(pageIndex), String.valueOf(pageSize), GetUserInfoForNew.getSId());

        if (currentList != null) {
            // The activity's fields are updated on the handler's thread before the message is
            // sent, so the handler can read the new page from pageItems.
            final List<InteractionModel> loadedList = currentList;
            activity.handler.post(new Runnable() {
                @Override
                public void run() {
                    activity.pageItems = loadedList;
                    activity.allItems.addAll(activity.pageItems);
                    Message message = Message.obtain(activity.handler, 1,
                            activity.pageItems);
                    activity.handler.sendMessage(message);
                }
            });

        } else {
            // A null result, which comes from a failed or error reply, is reported as message 2.
            activity.handler.sendEmptyMessage(2);
        }
    }
}
