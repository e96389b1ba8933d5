/*
 * Receives the response of the version-check POST. On success the body is Base64-decoded, read as
 * UTF-8 text and stored in the static VersionCtrollerFactory.resultVersion, which getServerVersion
 * parses. On failure it only logs, leaving resultVersion as it was.
 */
package com.SelbeRia;

import android.util.Log;

import com.Utils.Base64;
import com.SelbeRia.VersionCtrollerFactory.VerSionController;
import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;

import java.io.UnsupportedEncodingException;

class VersionCheckCallback extends RequestCallBack
{

    final VerSionController controller;

    VersionCheckCallback(VerSionController controller)
    {
        this.controller = controller;
    }

    @Override
    public void onSuccess(ResponseInfo info)
    {
        try
        {
            byte[] byteFromBase64 = Base64.decode(info.result.toString());
            String result = new String(byteFromBase64, "utf-8");
            Log.e("----onSuccess----", "---result---" + result);
            VersionCtrollerFactory.resultVersion = result;
        }
        catch (UnsupportedEncodingException e)
        {

            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(HttpException msg, String error)
    {
        Log.e("----Failure----", msg.getExceptionCode() + "------" + msg.getMessage());
    }
};
