/*
 * Receives the server reply to a feedback submission, decodes it from Base64 as UTF-8 and tells
 * FeedBackHandler whether it worked: message 0 when the text contains "success", message 1
 * otherwise. A network failure is handled here instead, by closing the loading dialog and showing
 * a poor-network toast.
 */
package com.Personal.activity;

import android.widget.Toast;

import com.Utils.AppLog;
import com.Utils.Base64;
import com.Utils.UIUtils;
import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;
import com.jg.weixue.R;

import java.io.UnsupportedEncodingException;

class FeedBackCallBack extends RequestCallBack {
    final PFeedBackActivity feedBackActivity;

    FeedBackCallBack(PFeedBackActivity activity) {
        feedBackActivity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo) {
        try {
            byte[] data = Base64.decode(responseInfo.result.toString());
            String str = new String(data, "utf-8");
            AppLog.e("onSuccess", str);
            // Lower-casing first means "SUCCESS" or "Success" also count, as does any longer text
            // that merely contains the word.
            if (str.toLowerCase().contains("success")) {
                feedBackActivity.mHandler.sendEmptyMessage(0);
            } else {
                feedBackActivity.mHandler.sendEmptyMessage(1);
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        UIUtils.closeLoadingDianlog();
        Toast.makeText(feedBackActivity, feedBackActivity.getResources().getString(R.string.net_not_good), Toast.LENGTH_SHORT).show();
    }
}
