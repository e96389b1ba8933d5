/*
 * Handles the response to a course submission tied to one list position. The body is
 * Base64-decoded as UTF-8 JSON. A "Message" value of "True" sends an empty message 2 to the
 * activity's handler. A rejection, a parse error or an HTTP failure all send message 3 with the
 * position in arg1.
 */
package com.TelroFen.activity;

import android.os.Message;

import com.Utils.AppLog;
import com.Utils.Base64;
import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;

import org.json.JSONObject;

class CourseSubmitCallback extends RequestCallBack {
    final OSCourseActivity courseActivity;
    /**
     * List index handed back in arg1 whenever the submission does not succeed.
     */
    final int position;

    CourseSubmitCallback(OSCourseActivity activity, int position) {
        courseActivity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(ResponseInfo info) {
        try {
            byte[] data = Base64.decode(info.result.toString());
            String html = new String(data, "utf-8");

            AppLog.e("onSuccess", html);
            JSONObject obj = new JSONObject(html);
            // optString gives an empty string for a missing key, so a reply without "Message"
            // counts as a rejection.
            if (obj.optString("Message").equals("True")) {
                courseActivity.handler.sendEmptyMessage(2);
            } else {
                Message msg = new Message();
                msg.arg1 = position;
                msg.what = 3;
                courseActivity.handler.sendMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Message msg = new Message();
            msg.arg1 = position;
            msg.what = 3;
            courseActivity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        // A network failure reports the same message 3 as a rejection, with the same position.
        Message msg = new Message();
        msg.arg1 = position;
        msg.what = 3;
        courseActivity.handler.sendMessage(msg);
    }
}
