/*
 * Handles a JPUSH_ACTION_FLUSH broadcast whose Flush extra is FLUSH3, and only while the
 * fragment's adapter exists. It copies the product ids of the push manager at index 2 into the
 * fragment. It then resets pageIndex to 0, sets isLoading and calls getExamination, so the fetch
 * is handled as a fresh first page.
 */
package com.Mivozo.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.Mivozo.JpushMsg.JPushLocalizeManager;

import java.util.List;

class ExaminationFlushReceiver extends BroadcastReceiver {
    final ExaminationFragment examinationFragment;

    ExaminationFlushReceiver(ExaminationFragment examinationFragment) {

        this.examinationFragment = examinationFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.e("---info-myBroadcastReceiver--", "--" + action);
        if (action.equals("JPUSH_ACTION_FLUSH")) {
            String flush = intent.getStringExtra("Flush");
            if (flush.equals("FLUSH3") && examinationFragment.adapter != null) {
                List<JPushLocalizeManager> appRuntimeJPushLocalizeManager = examinationFragment.pushManager
                        .getAppRuntimeJPushLocalizeManager();
                // Index 2 is read only when the list holds at least three entries; otherwise
                // productIds keeps its previous value.
                if (appRuntimeJPushLocalizeManager != null && appRuntimeJPushLocalizeManager.size() > 2) {
                    JPushLocalizeManager jplManager = appRuntimeJPushLocalizeManager.get(2);
                    examinationFragment.productIds = jplManager.getProductIds();
                }
                examinationFragment.pageIndex = 0;
                examinationFragment.isLoading = true;
                examinationFragment.getExamination();
            }
        }
    }
}
