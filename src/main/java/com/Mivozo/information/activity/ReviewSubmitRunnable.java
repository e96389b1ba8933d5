/*
 * Submits the activity's newReview to the service and turns the raw reply into a message for
 * resultHandler: what 0 on success, what 1 on failure, with the text to show stored under the
 * "result" key.
 */
package com.Mivozo.information.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.AlroRio.GetUserInfoForNew;

class ReviewSubmitRunnable implements Runnable {
   final WebInfoDetailActivity activity;

   ReviewSubmitRunnable(WebInfoDetailActivity activity) {
      this.activity = activity;
   }

   public void run() {
      String result = this.activity.infoService.AppAddNewReiview(this.activity.newReview, GetUserInfoForNew.getSId());
      Message message = new Message();
      Bundle bundle = new Bundle();
      if(!TextUtils.isEmpty(result)) {
         // Matching ignores case: a reply containing "success" clears the text; a failure reply
         // containing "error" is cleared too, so only other server text reaches the user, and an
         // empty reply gets the fixed connection-error text.
         if(result.toLowerCase().contains("success")) {
            result = "";
            message.what = 0;
         } else {
            message.what = 1;
            if(result.toLowerCase().contains("error")) {
               result = "";
            }
         }
      } else {
         result = "连接服务器出错";
         message.what = 1;
      }

      bundle.putString("result", result);
      message.setData(bundle);
      this.activity.resultHandler.sendMessage(message);
   }
}
