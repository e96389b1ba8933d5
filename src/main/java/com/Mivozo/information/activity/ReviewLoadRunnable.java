/*
 * Fetches one page of reviews for the current news item and posts it to mHandler as what 2, or
 * what 0 when the service returns null.
 */
package com.Mivozo.information.activity;

import android.os.Message;

import com.AlroRio.GetUserInfoForNew;
import com.Mivozo.information.model.NewsReview;

import java.util.List;

class ReviewLoadRunnable implements Runnable {
   final WebInfoDetailActivity activity;
   /**
    * The page is fixed at construction, so each page needs its own instance.
    */
   final int pageIndex;

   ReviewLoadRunnable(WebInfoDetailActivity activity, int pageIndex) {
      this.activity = activity;
      this.pageIndex = pageIndex;
   }

   public void run() {
      List<NewsReview> newsReviews = this.activity.infoService.getNewsReviews(GetUserInfoForNew.getUserId(), GetUserInfoForNew.getSId(), String.valueOf(this.activity.newsInfo.getId()), String.valueOf(this.pageIndex));
      if(newsReviews != null) {
         // activity.reviews is replaced by this page alone while allReviews collects every page
         // loaded so far; the same list is sent as the message obj.
         this.activity.reviews = newsReviews;
         this.activity.allReviews.addAll(this.activity.reviews);
         Message message = Message.obtain(this.activity.mHandler, 2, this.activity.reviews);
         this.activity.mHandler.sendMessage(message);
      } else {
         this.activity.mHandler.sendEmptyMessage(0);
      }

   }
}
