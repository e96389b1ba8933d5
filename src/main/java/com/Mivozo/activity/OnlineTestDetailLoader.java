/*
 * Background fetch of the test detail for the activity's resultId through the exam service's
 * getExamList. The result is stored on the activity and posted as handler message 1 when present
 * or message 2 when null.
 */
package com.Mivozo.activity;

import android.os.Message;

import com.AlroRio.GetUserInfoForNew;

class OnlineTestDetailLoader implements Runnable {
    final OnlineTestDetailActivity activity;

    OnlineTestDetailLoader(OnlineTestDetailActivity onlinetestdetailactivity) {
        activity = onlinetestdetailactivity;
    }

    public void run() {
        activity.examination = activity.examService.getExamList(GetUserInfoForNew.getUserId(), GetUserInfoForNew.getSId(), activity.resultId);
        if (activity.examination != null) {
            Message message = Message.obtain(activity.mHandler, 1, activity.examination);
            activity.mHandler.sendMessage(message);
        } else if (activity.examination == null) {
            Message message1 = Message.obtain(activity.mHandler, 2, activity.examination);
            activity.mHandler.sendMessage(message1);
        }
    }
}
