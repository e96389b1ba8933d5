/*
 * Shows a dialog asking the user to log in. Its confirm text gets a LoginClickListener carrying
 * the dialog, the context and requestCode, and its cancel text gets a DismissClickListener for the
 * same dialog.
 */
package com.Utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.jg.weixue.R;

/*!
 * 未登录时提示登录的对话框
 */
public class LoginRemind {

    public static void loginRemind(Context context, int requestCode) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.login_remind_layout);
        ((TextView) dialog.findViewById(R.id.login_remind_content_txt)).setText(R.string.login_remind);
        TextView sureText = (TextView) dialog.findViewById(R.id.login_remind_sure_txt);
        sureText.setText(R.string.click_login);
        sureText.setOnClickListener(new LoginClickListener(dialog, context, requestCode));
        dialog.findViewById(R.id.login_remind_cancel_txt).setOnClickListener(new DismissClickListener(dialog));
        dialog.show();
    }
}
