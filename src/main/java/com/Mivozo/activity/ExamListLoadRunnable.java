/*
 * Fetches the exam list for the current user and exam id in the background. It reports to the
 * activity's handler: message 1 carries the non-null result, and message 2 signals failure with a
 * null object.
 */
package com.Mivozo.activity;

import android.os.Message;

class ExamListLoadRunnable implements Runnable {
    final WebOnlineTestDetailActivity activity;

    ExamListLoadRunnable(WebOnlineTestDetailActivity web) {
        activity = web;
    }

    public void run() {
        // The result is also stored on the activity, where the handler reads it back when it
        // builds the result intent.
        activity.examResult = activity.examService.getExamList(activity.userInfo.getUserId(), activity.userInfo.getSId(), activity.examId);
        if (activity.examResult != null) {
            Message msg = Message.obtain(activity.mHandler, 1, activity.examResult);
            activity.mHandler.sendMessage(msg);
        }
        //请求数据失败时
        else if (activity.examResult == null) {
            Message msg = Message.obtain(activity.mHandler, 2, activity.examResult);
            activity.mHandler.sendMessage(msg);
        }
    }
}
