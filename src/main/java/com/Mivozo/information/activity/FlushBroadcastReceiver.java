/*
 * Listens for a flush broadcast and, once the news adapter exists, reloads the fragment's news
 * from the first page, taking fresh product ids from the push runtime managers first.
 */
package com.Mivozo.information.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.Mivozo.JpushMsg.JPushLocalizeManager;

import java.util.List;

class FlushBroadcastReceiver extends BroadcastReceiver {
   final InformationFragment fragment;

   FlushBroadcastReceiver(InformationFragment fragment) {
      this.fragment = fragment;
   }

   public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      Log.e("---info-myBroadcastReceiver--", "--" + action);
      // All three checks must pass: the action, the "Flush" extra equal to "FLUSH", and a non-null
      // newsAdapter, so a flush arriving before the list is built is ignored.
      if(action.equals("JPUSH_ACTION_FLUSH") && intent.getStringExtra("Flush").equals("FLUSH") && this.fragment.newsAdapter != null) {
         List<JPushLocalizeManager> managers = this.fragment.pushManager.getAppRuntimeJPushLocalizeManager();
         // the entry at index 1 holds the product ids for this page
         if(managers != null && managers.size() > 1) {
            JPushLocalizeManager manager = managers.get(1);
            this.fragment.productIds = manager.getProductIds();
         }

         // The shared static page goes back to 1 before refreshData runs, so the reload starts
         // from the top instead of the next page.
         InformationFragment.page = 1;
         this.fragment.refreshData();
      }

   }
}
