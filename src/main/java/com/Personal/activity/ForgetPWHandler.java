/*
 * Shows the result that ForgetPWCallBack posts as message 2. An exact "success" text tells the
 * user the new password was sent to their phone and leaves the screen through onBackPressed. Any
 * other text is shown as a toast.
 */
package com.Personal.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.Utils.UIUtils;

class ForgetPWHandler extends Handler {
    final PForgetPWActivity forgetPWActivity;

    ForgetPWHandler(PForgetPWActivity activity) {
        forgetPWActivity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                UIUtils.closeLoadingDianlog();
                if (!TextUtils.isEmpty(forgetPWActivity.defaultText) && forgetPWActivity.defaultText.equals("success")) {
                    UIUtils.showToast(forgetPWActivity, "新密码已发送你手机,请查收", 500);
                    forgetPWActivity.onBackPressed();
                } else {
                    // Appending "" turns a null defaultText into the text "null" instead of
                    // passing null to the toast.
                    UIUtils.showToast(forgetPWActivity, forgetPWActivity.defaultText + "", 500);
                }
                break;
        }
        super.handleMessage(msg);
    }
}
