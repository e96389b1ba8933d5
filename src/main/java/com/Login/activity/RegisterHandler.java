/*
 * Finishes a registration on the handler's thread. Message 2 closes the loading dialog. A
 * pendingName of exactly "success" shows a confirmation toast and leaves the screen; any other
 * value is shown to the user as the message.
 */
package com.Login.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.Utils.UIUtils;

class RegisterHandler extends Handler {
  final RegisterActivity registerActivity;

  RegisterHandler( RegisterActivity registerActivity ) {
    this.registerActivity = registerActivity;
  }

  @Override
  public void handleMessage(Message msg) {
    switch(msg.what) {
      case 2:
        UIUtils.closeLoadingDianlog();
        if(!TextUtils.isEmpty(registerActivity.pendingName)
            && registerActivity.pendingName.equals("success")) {
          UIUtils.showToast(registerActivity,
              "账户密码已发送至您的手机，请注意查收", 500);
          registerActivity.onBackPressed();
        } else {
          // Appending an empty string turns a null pendingName into the text "null" instead of
          // failing.
          UIUtils.showToast(registerActivity,
              registerActivity.pendingName + "",
              500);
        }
        break;
    }
    super.handleMessage(msg);
  }
}
