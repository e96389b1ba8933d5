/*
 * Refreshes the profile fragment's avatar from a broadcast: on the "UPLOAD_HEAD_IMG_ACTION" action
 * it reads the "path" extra and, only when that is non-empty, loads it into the fragment's
 * headImage.
 */
package com.Personal.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

class AvatarUploadReceiver extends BroadcastReceiver {
    final PCenterNewFragment fragment;

    AvatarUploadReceiver(PCenterNewFragment profile) {
        super();
        fragment = profile;
    }

    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("UPLOAD_HEAD_IMG_ACTION")) {
            String s = intent.getStringExtra("path");
            if (!TextUtils.isEmpty(s))
                ImageLoader.getInstance().displayImage(s, fragment.headImage);
        }
    }
}
