/*
 * Ends the online test screen on the loader's messages. Message 1 returns the exam result under
 * "key" with result code 2, while message 2 finishes without setting a result.
 */
package com.Mivozo.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class WebTestResultHandler extends Handler {
    final WebOnlineTestDetailActivity activity;

    WebTestResultHandler(WebOnlineTestDetailActivity web) {
        activity = web;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Intent intent = new Intent();
                intent.putExtra("key", activity.examResult);
                activity.setResult(2, intent);
                activity.finish();
                break;
            case 2:
                activity.finish();
                break;
        }
    }
}
