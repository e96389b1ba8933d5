/*
 * Handles the server reply to a registration request. The body is Base64 text that decodes to
 * UTF-8 JSON, and its "result" or "Error" string is stored on the activity before message 2 is
 * posted to the activity's handler, which shows the outcome. An empty body, bad encoding or
 * unparsable JSON goes to onFailure instead, which closes the loading dialog and shows a
 * connection-error toast.
 */
package com.Login.activity;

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

class RegisterCallback extends RequestCallBack {
  final RegisterActivity registerActivity;

  RegisterCallback( RegisterActivity registerActivity ) {
    this.registerActivity = registerActivity;
  }

  @Override
  public void onSuccess(ResponseInfo responseInfo) {
    try {
      byte[] decode = Base64.decode(responseInfo.result.toString());
      String decodeData = new String(decode, "utf-8");
      AppLog.e("onSuccess", decodeData);
      if(!TextUtils.isEmpty(decodeData)) {
        JSONObject object = new JSONObject(decodeData);
        if(object.has("result")) {
          // If neither key is present, pendingName keeps whatever value it held before this reply.
          registerActivity.pendingName = object.getString("result");
        }
        // This is checked after "result", so when both keys appear the error text wins.
        if(object.has("Error")) { registerActivity.pendingName = object.getString("Error"); }
        // The UI work happens in the handler's message 2 branch; this line only signals it.
        registerActivity.mHandler.sendEmptyMessage(2);
      } else {
        onFailure(null, null);
      }
    } catch(UnsupportedEncodingException e1) {
      e1.printStackTrace();
      onFailure(null, null);
    } catch(JSONException e) {
      e.printStackTrace();
      onFailure(null, null);
    }
  }

  @Override
  public void onFailure(HttpException error, String msg) {
    UIUtils.closeLoadingDianlog();
    Toast.makeText(registerActivity, "无法连接服务器,请检查网络环境",
        Toast.LENGTH_SHORT).show();
  }
}
