/*
 * Sends the user from the start page to the login screen and finishes the start page, so back
 * navigation does not return to it.
 */
package com.Mivozo.activity;

import android.content.Intent;
import android.view.View;

import com.Login.LoginActivity;

class LoginRedirectClickListener implements View.OnClickListener {
    final StartPageActivity.StartPageHolder holder;

    LoginRedirectClickListener(StartPageActivity.StartPageHolder v) {
        this.holder = v;
    }

    public void onClick(View v) {
        holder.activity.startActivity(new Intent(holder.activity, LoginActivity.class));
        holder.activity.finish();
    }
}
