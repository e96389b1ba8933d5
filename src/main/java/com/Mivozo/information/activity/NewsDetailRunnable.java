/*
 * Refetches the full news item by the id of the activity's current newsInfo and posts it to
 * mHandler as what 1 with the item as obj, or what 0 when the service returns null.
 */
package com.Mivozo.information.activity;

import android.os.Message;

import com.AlroRio.GetUserInfoForNew;

class NewsDetailRunnable implements Runnable {
   final WebInfoDetailActivity activity;

   NewsDetailRunnable(WebInfoDetailActivity activity) {
      this.activity = activity;
   }

   public void run() {
      // The id is read before newsInfo is overwritten, so a null reply leaves newsInfo null
      // afterwards.
      this.activity.newsInfo = this.activity.infoService.getOneNews(GetUserInfoForNew.getUserId(), GetUserInfoForNew.getSId(), String.valueOf(this.activity.newsInfo.getId()));
      if(this.activity.newsInfo != null) {
         Message message = Message.obtain(this.activity.mHandler, 1, this.activity.newsInfo);
         this.activity.mHandler.sendMessage(message);
      } else {
         this.activity.mHandler.sendEmptyMessage(0);
      }

   }
}
