/*
 * Receives the version-check HTTP reply: the body is Base64-decoded, read as UTF-8, logged, and
 * posted to the fragment's handler as message 1 carrying that text. A failed request only closes
 * the loading dialog.
 */
package com.Personal.fragment;

import android.os.Message;

import com.Utils.AppLog;
import com.Utils.Base64;
import com.Utils.UIUtils;
import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;

import java.io.UnsupportedEncodingException;

class VersionCheckCallback extends RequestCallBack<String> {
    final PCenterNewFragment fragment;

    VersionCheckCallback(PCenterNewFragment profile) {
        super();
        fragment = profile;
    }

    public void onFailure(HttpException httpexception, String s) {
        UIUtils.closeLoadingDianlog();
    }

    public void onSuccess(ResponseInfo<String> responseinfo) {
        try {
            byte bytes[] = Base64.decode(responseinfo.result.toString());
            String s = new String(bytes, "utf-8");
            AppLog.e("onSuccess", s);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = s;
            // Posting through the handler moves parsing and the dialog into VersionCheckHandler;
            // handler is assigned in onCreateView, so it is null if no view was ever created.
            fragment.handler.sendMessage(msg);
        } catch (UnsupportedEncodingException unsupportedencodingexception) {
            unsupportedencodingexception.printStackTrace();
        }
    }
}
