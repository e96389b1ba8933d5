/*
 * Closes the photo viewer when a photo is tapped, by calling the hosting activity's back handling
 * and setting the share_pic transition animations.
 */
package com.Utils.imagePager.PhotoPager;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.jg.weixue.R;

class PhotoClickListener implements View.OnClickListener {
    final PhotoView photoView;
    final Context context;

    PhotoClickListener(PhotoView aThis, Context context) {
        this.photoView=aThis;
        this.context=context;
    }

    @Override
    public void onClick(View v) {
        ((Activity) context).onBackPressed();
        ((Activity) context).overridePendingTransition(R.anim.share_pic_in,R.anim.share_pic_activity_out);
    }
}
