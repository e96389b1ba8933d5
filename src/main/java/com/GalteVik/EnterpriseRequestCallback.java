/*
 * HTTP callback for the enterprise-by-key request. It decodes the response body from Base64 into
 * UTF-8 text, then signals the manager's handler: 1 for empty or unparsable text, 2 after storing
 * a parsed enterprise object. Error responses only show their message as a toast, and transport
 * failures show a network warning.
 */
package com.GalteVik;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.Utils.Base64;
import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;
import com.jg.weixue.R;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

class EnterpriseRequestCallback extends RequestCallBack {
    final ScanCodeMsgManager manager;

    EnterpriseRequestCallback(ScanCodeMsgManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo) {
        try {
            byte[] jsonbyte;
            String result;
            // The result is read as text and Base64-decoded before being read as JSON.
            jsonbyte = Base64.decode(responseInfo.result.toString());
            result = new String(jsonbyte, "utf-8");
            Log.e("----onSuccess----", "---result---" + result);
            if (TextUtils.isEmpty(result)) {
                manager.handler.sendEmptyMessage(1);
            } else {
                // A case-insensitive substring search over the whole text, so {"Error":"bad key"}
                // takes this branch, and so does any body whose text contains "error" anywhere.
                int indexOf = result.toLowerCase().indexOf("error");
                if (indexOf != -1) {
                    JSONObject jsonObject = new JSONObject(result);
                    // optString returns an empty string when there is no "Error" key, so the toast
                    // can be blank.
                    String errorStr = jsonObject.optString("Error");
                    Toast.makeText(manager.context, "" + errorStr, Toast.LENGTH_SHORT).show();

                } else {
                    // Stored before sending code 2, since showJoinDialog reads it for the company
                    // name.
                    manager.enterprise = new JSONObject(result);
                    manager.handler.sendEmptyMessage(2);
                }
            }
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is only logged; no message is sent, so nothing further happens
            // on screen.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
            manager.handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        Log.e("----Failure----", e.getExceptionCode() + "------" + e.getMessage());
        // A transport failure ends the flow with a toast and no handler message.
        Toast.makeText(manager.context, manager.context.getResources().getString(R.string.net_not_good), Toast.LENGTH_SHORT).show();

    }
}
