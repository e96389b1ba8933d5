/*
 * Sends the text in the detail screen's comment box as a reply, with the box's tag as the target
 * id, and stores the service's answer in errorMessage. It then hands UI work to
 * DetailReplySendCallback on the main looper.
 */
package com.TelroFen.activity;

import android.os.Handler;

import com.AlroRio.GetUserInfoForNew;

class DetailReplySendTask implements Runnable {
    final OSShareDetailActivity detailActivity;

    DetailReplySendTask(OSShareDetailActivity activity) {
        detailActivity = activity;
    }

    @Override
    public void run() {
        detailActivity.errorMessage = detailActivity.service.sendReply("0", (String) detailActivity.commentEdit.getTag(), detailActivity.commentEdit.getText().toString(),
                GetUserInfoForNew.getUserId(), GetUserInfoForNew.getSId());
        // The callback is posted only after errorMessage is assigned, so it reads the result of
        // this send; posting to the main looper keeps the view changes on the UI thread.
        new Handler(detailActivity.getMainLooper()).post(new DetailReplySendCallback(this));
    }
}
