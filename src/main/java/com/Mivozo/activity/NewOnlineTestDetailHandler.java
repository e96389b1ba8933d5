/*
 * Main-thread result of the new test detail fetch. Message 1 returns the fetched examination to
 * the caller as the "key" extra with result code 2, then closes. Message 2 closes without setting
 * a result. Any other code is ignored.
 */
package com.Mivozo.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class NewOnlineTestDetailHandler extends Handler {
    final NewOnlineTestDetailActivity activity;

    NewOnlineTestDetailHandler(NewOnlineTestDetailActivity newonlinetestdetailactivity) {
        activity = newonlinetestdetailactivity;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                break;
            case 2:
                activity.finish();
                break;
            case 1:
                Intent intent = new Intent();
                intent.putExtra("key", activity.examination);
                activity.setResult(2, intent);
                activity.finish();
                break;
        }
    }
}
