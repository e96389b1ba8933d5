/*
 * Handles the share URL response. The body is Base64-decoded into a UTF-8 string and stored as
 * shareUrl, then code 7 is posted to open the share popup or code 8 to report that sharing is
 * unavailable.
 */
package com.TelroFen.activity;

import android.text.TextUtils;

import com.Utils.AppLog;
import com.Utils.Base64;
import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;

import java.io.UnsupportedEncodingException;

class ShareUrlCallback extends RequestCallBack {
    final OSCourseDetailActivity detailActivity;

    ShareUrlCallback(OSCourseDetailActivity activity) {
        this.detailActivity = activity;
    }

    public void onSuccess(ResponseInfo responseInfo) {
        try {
            String url = new String(Base64.decode(responseInfo.result.toString()), "utf-8");
            AppLog.e("onSuccess", url);
            // Stored even when it turns out to be an error, so shareUrl always holds the last
            // decoded response.
            this.detailActivity.shareUrl = url;
            // The match is case-insensitive: "ERROR: none" posts 8, as does an empty string.
            if (TextUtils.isEmpty(url) || url.toLowerCase().contains("error")) {
                this.detailActivity.handler.sendEmptyMessage(8);
            } else {
                this.detailActivity.handler.sendEmptyMessage(7);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Network failures are reported with the same "cannot share" message as error responses.
     */
    public void onFailure(HttpException e, String s) {
        this.detailActivity.handler.sendEmptyMessage(8);
    }
}
