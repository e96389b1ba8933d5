/*
 * Click handler that closes a dialog and then opens LoginActivity for a result, so the caller's
 * onActivityResult can match the return by requestCode.
 */
package com.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.Login.LoginActivity;

/*!
 * 跳转到登录界面的ClickListener
 */
final class LoginClickListener implements View.OnClickListener {
    final Dialog dialog;
    final Context context;
    final int requestCode;

    LoginClickListener(Dialog dialog, Context context, int requestCode) {
        this.dialog = dialog;
        this.context = context;
        this.requestCode = requestCode;

    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The context is cast to Activity for startActivityForResult, so passing any other Context
        // throws ClassCastException.
        Intent intent = new Intent(context, LoginActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
}
