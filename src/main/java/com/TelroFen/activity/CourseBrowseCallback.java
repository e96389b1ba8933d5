/*
 * Reports the outcome of a browse-count request for one course row back to the sort-detail
 * activity's handler. A reply is Base64-decoded as UTF-8 JSON, and a "Message" value of "True"
 * posts message 2. Any other reply, a decode or parse error, or a network failure posts message 3
 * with the row index in arg1, so the handler can lower the count that the item click listener
 * already raised.
 */
package com.TelroFen.activity;

import android.os.Message;

import com.Utils.AppLog;
import com.Utils.Base64;
import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;

import org.json.JSONObject;

class CourseBrowseCallback extends RequestCallBack {
    final OSCourseSortDetailActivity activity;
    /**
     * Adapter index of the clicked course, sent back in arg1 so a failure can be matched to the
     * right row.
     */
    final int position;

    CourseBrowseCallback(OSCourseSortDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(ResponseInfo info) {
        try {
            byte[] decode = Base64.decode(info.result.toString());
            String result = new String(decode, "utf-8");
            AppLog.e("onSuccess", result);

            JSONObject json = new JSONObject(result);
            // optString returns an empty string for a missing key, so a reply without "Message"
            // takes the failure branch instead of throwing.
            if (json.optString("Message").equals("True")) {
                activity.handler.sendEmptyMessage(2);
            } else {
                Message msg = new Message();
                msg.arg1 = position;
                msg.what = 3;
                activity.handler.sendMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A reply that cannot be decoded or parsed is reported the same way as a rejected one.
            Message msg = new Message();
            msg.arg1 = position;
            msg.what = 3;
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A network failure also carries the row index, so the count is rolled back for that row
        // as well.
        Message msg2 = new Message();
        msg2.arg1 = position;
        msg2.what = 3;
        activity.handler.sendMessage(msg2);
    }
}
