/*
 * Reloads the questionnaire list from page zero when a flush broadcast tagged FLUSH4 arrives,
 * after first copying the fourth push entry's product ids into the fragment.
 */
package com.Mivozo.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.Mivozo.JpushMsg.JPushLocalizeManager;

import java.util.List;

class JPushFlushReceiver extends BroadcastReceiver {
    final QuestionNaireFragment fragment;

    JPushFlushReceiver(QuestionNaireFragment questionNaireFragment) {
        this.fragment = questionNaireFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.e("---info-myBroadcastReceiver--", "--" + action);
        // Nothing happens until the fragment's adapter exists, so broadcasts that arrive before
        // the list is set up are ignored.
        if (action.equals("JPUSH_ACTION_FLUSH") && intent.getStringExtra("Flush").equals("FLUSH4") && this.fragment.adapter != null) {
            List<JPushLocalizeManager> jPushLocalizeManagers = this.fragment.pushManager.getAppRuntimeJPushLocalizeManager();
            if (jPushLocalizeManagers != null && jPushLocalizeManagers.size() > 3) {
                this.fragment.productIds = jPushLocalizeManagers.get(3).getProductIds();
            }
            // Page zero with isLoading set makes the load task and its handler treat this as a
            // pull-down refresh, which replaces the list instead of appending to it.
            this.fragment.pageIndex = 0;
            this.fragment.isLoading = true;
            this.fragment.getExamination();
        }
    }
}
