/*
 * Handles the server reply to the save-to-cloud request sent by ToCloudUtils.shareToCloud. The
 * response body is Base64-decoded into a UTF-8 string and sorted into outcomes by substring checks
 * rather than by parsing, because the reply may be a bare true or false value. Each outcome shows
 * a toast, and failures funnel into onFailure, which also closes the loading dialog.
 */
package com.Pelveno;

import android.content.Context;
import android.widget.Toast;

import com.Utils.AppLog;
import com.Utils.Base64;
import com.Utils.UIUtils;
import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;
import com.jg.weixue.R;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

final class ShareResultCallback extends RequestCallBack {
    final Context context;

    ShareResultCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(ResponseInfo arg0) {
        try {
            byte[] b = Base64.decode(arg0.result.toString());
            String res = new String(b, "utf-8");
            //如果返回true或false或者以下格式，由于安卓中必须是对象才能转化为json对象，所以直接提取字符值
            AppLog.e("onSuccess", res);
            // The checks ignore case; for example, a decoded reply of true counts as success, a
            // body containing error is parsed to show its Error field, and anything else, such as
            // false, goes to onFailure.
            if (res.toLowerCase().contains("true") && !res.toLowerCase().contains("error")) { // 保存成功
                Toast.makeText(context, context.getResources().getString(R.string.save_to_cloud_success), Toast.LENGTH_SHORT).show();
            } else if (res.toLowerCase().contains("error")) {// 服务器错误
                JSONObject obj = new JSONObject(res);
                Toast.makeText(context, obj.optString("Error") + "", Toast.LENGTH_SHORT).show();
            } else {// 服务器错误
                onFailure(null, null);
            }
            UIUtils.closeLoadingDianlog();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON in an error reply is reported the same way as a network failure.
            onFailure(null, null);
        }

    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        // 错误
        UIUtils.closeLoadingDianlog();
        // Every failure path ends here, so the loading dialog is closed and the user sees the
        // network-problem toast.
        Toast.makeText(context, context.getResources().getString(R.string.net_not_good), Toast.LENGTH_SHORT).show();

        return;
    }
}
