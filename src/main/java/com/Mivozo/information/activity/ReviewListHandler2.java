/*
 * Handles message codes for WebInfoDetailActivity: every message first hides the loading overlay,
 * then what 1 renders the news detail and what 2 hands the current reviews to the comment list;
 * any other code only hides the overlay.
 */
package com.Mivozo.information.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ReviewListHandler2 extends Handler {
   final WebInfoDetailActivity activity;

   ReviewListHandler2(WebInfoDetailActivity activity) {
      this.activity = activity;
   }

   public void handleMessage(Message message) {
      this.activity.loadingLayout.setVisibility(View.GONE);
      this.activity.loadingWheel.stopSpinning();
      switch(message.what) {
      case 1:
         this.activity.loadNewsDetailView();
         break;
      case 2:
         // Only a refresh after the first load empties activity.reviews before it reaches the
         // adapter.
         if(!this.activity.isFirstLoad && this.activity.isRefresh) {
            this.activity.reviews.clear();
         }

         this.activity.isFirstLoad = false;
         // Fewer than 10 reviews counts as the last page: a page of 7 turns pull-to-load-more off,
         // while a page of 10 leaves it on.
         if(this.activity.reviews.size() < 10) {
            this.activity.listView.setPullLoadEnable(false);
         }

         this.activity.commentAdapter.updateList(this.activity.reviews);
         this.activity.commentAdapter.notifyDataSetChanged();
         this.activity.finishRefresh();
      }

   }
}
