/*
 * Loads the course cover image. The response body is Base64-decoded into a UTF-8 URL string and
 * passed to the activity's image loader, with courseImg as the target.
 */
package com.TelroFen.activity;

import android.text.TextUtils;

import com.Utils.AppLog;
import com.Utils.Base64;
import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;

import java.io.UnsupportedEncodingException;

class ImageLoadCallback extends RequestCallBack {
    final OSCourseDetailActivity detailActivity;

    ImageLoadCallback(OSCourseDetailActivity activity) {
        this.detailActivity = activity;
    }

    public void onSuccess(ResponseInfo responseInfo) {
        try {
            String imageUrl = new String(Base64.decode(responseInfo.result.toString()), "utf-8");
            AppLog.e("onSuccess", imageUrl);
            // An empty URL falls back to a bundled drawable URI, so the image view always gets a
            // source on success.
            if (TextUtils.isEmpty(imageUrl)) {
                imageUrl = "drawable://2130837879";
            }
            this.detailActivity.imageLoader.displayImage(imageUrl, this.detailActivity.courseImg);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * On failure the image view keeps whatever it was showing.
     */
    public void onFailure(HttpException e, String s) {
    }
}
