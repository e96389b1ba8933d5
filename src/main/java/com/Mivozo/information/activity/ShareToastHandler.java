/*
 * Turns share-progress messages into a short toast: what 0 carries a message string, while what 1
 * and what 2 carry the Platform whose name starts a waiting or cancel text.
 */
package com.Mivozo.information.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;

import com.jg.weixue.R;

class ShareToastHandler extends Handler {
   final WebInfoDetailActivity activity;

   ShareToastHandler(WebInfoDetailActivity activity) {
      this.activity = activity;
   }

   public void handleMessage(Message message) {
      String text = "";
      switch(message.what) {
      case 0:
         text = (String)message.obj;
         // A null or empty string falls back to the share_remind_error resource.
         if(TextUtils.isEmpty(text)) {
            text = this.activity.getResources().getString(R.string.share_remind_error);
         }
         break;
      case 1:
         text = ((Platform)message.obj).getName() + " 请稍后 ";
         break;
      case 2:
         text = ((Platform)message.obj).getName() + this.activity.getResources().getString(R.string.share_remind_cancel);
      }

      // An unknown what code shows an empty toast, because text starts as "".
      Toast.makeText(this.activity, text, Toast.LENGTH_SHORT).show();
   }
}
