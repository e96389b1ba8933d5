/*
 * Handles the response to the course detail request. The body is Base64-decoded into a UTF-8
 * string, parsed into course entities and stored on the detail activity. The callback then posts
 * code 5 when the data is usable and code 6 otherwise, and CourseDetailHandler reads the stored
 * list when it handles either code.
 */
package com.TelroFen.activity;

import android.text.TextUtils;

import com.TelroFen.entity.OSCourseListEntity;
import com.Utils.AppLog;
import com.Utils.Base64;
import com.Utils.ParseUtils;
import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;

import java.io.UnsupportedEncodingException;

class CourseListCallback extends RequestCallBack {
    final OSCourseDetailActivity detailActivity;

    CourseListCallback(OSCourseDetailActivity activity) {
        this.detailActivity = activity;
    }

    public void onSuccess(ResponseInfo responseInfo) {
        try {
            String courseInfo = new String(Base64.decode(responseInfo.result.toString()), "utf-8");
            AppLog.e("onSuccess", courseInfo);
            // Assigned before posting because the handler reads courseEntities instead of
            // receiving the list in the message.
            this.detailActivity.courseEntities = ParseUtils.getCourseListEntity(courseInfo);
            // Three cases count as failure: a null list, an empty list, or a first entity with
            // error text. For example, one entity whose getError() is "timeout" leads to code 6,
            // and the handler shows "timeout".
            if (this.detailActivity.courseEntities == null || this.detailActivity.courseEntities.size() == 0 || !TextUtils.isEmpty(((OSCourseListEntity) this.detailActivity.courseEntities.get(0)).getError())) {
                this.detailActivity.handler.sendEmptyMessage(6);
            } else {
                this.detailActivity.handler.sendEmptyMessage(5);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * courseEntities is left unchanged here. If it was never set it is still null, so the handler
     * shows the network message.
     */
    public void onFailure(HttpException e, String s) {
        this.detailActivity.handler.sendEmptyMessage(6);
    }
}
