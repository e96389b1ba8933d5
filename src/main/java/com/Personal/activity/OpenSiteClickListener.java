/*
 * Opens a fixed web address in whatever app handles the view action. It builds a VIEW intent for
 * that address, keeps it in the activity's intent field and starts it.
 */
package com.Personal.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenSiteClickListener implements View.OnClickListener {
    final PAboutMeActivity aboutMeActivity;

    OpenSiteClickListener(PAboutMeActivity activity) {
        aboutMeActivity = activity;
    }

    @Override
    public void onClick(View v) {
        aboutMeActivity.intent = new Intent();
        aboutMeActivity.intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse("http://www.coursehost.example");
        aboutMeActivity.intent.setData(content_url);
        aboutMeActivity.startActivity(aboutMeActivity.intent);
    }
}
