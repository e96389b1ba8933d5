/*
 * Receives the submit outcome and passes the "result" text to addNewsReviewSucc for what 0 or
 * addNewsReviewFail for what 1; other codes are ignored.
 */
package com.Mivozo.information.activity;

import android.os.Handler;
import android.os.Message;

class ReviewResultHandler extends Handler {
   final WebInfoDetailActivity activity;

   ReviewResultHandler(WebInfoDetailActivity activity) {
      this.activity = activity;
   }

   public void handleMessage(Message message) {
      super.handleMessage(message);
      switch(message.what) {
      case 0:
         this.activity.addNewsReviewSucc(message.getData().getString("result"));
         break;
      case 1:
         this.activity.addNewsReviewFail(message.getData().getString("result"));
      }

   }
}
