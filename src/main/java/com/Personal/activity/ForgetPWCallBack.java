/*
 * Handles the server reply to a forgotten-password request. It Base64-decodes the body as UTF-8,
 * parses it as JSON, copies the message into the activity's defaultText and posts message 2 to
 * ForgetPWHandler. An empty body or malformed JSON is treated like a network failure: the loading
 * dialog is closed and a toast says the server cannot be reached.
 */
package com.Personal.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.Utils.AppLog;
import com.Utils.Base64;
import com.Utils.UIUtils;
import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

class ForgetPWCallBack extends RequestCallBack {
    final PForgetPWActivity forgetPWActivity;

    ForgetPWCallBack(PForgetPWActivity activity) {
        forgetPWActivity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo) {
        try {
            byte[] data = Base64.decode(responseInfo.result.toString());
            String resultString = new String(data, "utf-8");
            AppLog.e("onSuccess", resultString);
            if (!TextUtils.isEmpty(resultString)) {
                JSONObject jsonObject = new JSONObject(resultString);
                // Both keys are read in this order, so when a reply carries both "result" and
                // "Error", the "Error" text wins; with neither key, defaultText keeps its earlier
                // value.
                if (jsonObject.has("result")) {
                    forgetPWActivity.defaultText = jsonObject.getString("result");
                }
                if (jsonObject.has("Error")) {
                    forgetPWActivity.defaultText = jsonObject.getString("Error");
                }
                forgetPWActivity.mHandler.sendEmptyMessage(2);
            } else {
                onFailure(null,null);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON reuses the failure path, so the user sees the same message as for a
            // lost connection.
            onFailure(null, null);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        UIUtils.closeLoadingDianlog();
        Toast.makeText(forgetPWActivity, "无法连接服务器,请检查网络环境", Toast.LENGTH_SHORT).show();
    }
}
