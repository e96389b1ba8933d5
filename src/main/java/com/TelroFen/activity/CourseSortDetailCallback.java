/*
 * Handles a page request for the course list on the sort-detail screen. A successful reply is
 * Base64-decoded and parsed into courseList on the activity. A null or empty list, or a first
 * entry with an error, posts message 1. Otherwise message 0 is posted, and the handler merges the
 * page. On a network failure the loading views are hidden, the refresh time updated and
 * isRequesting cleared here, and a poor-network toast is shown.
 */
package com.TelroFen.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.TelroFen.entity.OSCourseListEntity;
import com.Utils.AppLog;
import com.Utils.Base64;
import com.Utils.ParseUtils;
import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;
import com.jg.weixue.R;

import java.io.UnsupportedEncodingException;

class CourseSortDetailCallback extends RequestCallBack {
    final OSCourseSortDetailActivity activity;

    CourseSortDetailCallback(OSCourseSortDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo info) {
        try {
            byte[] decode = Base64.decode(info.result.toString());
            String result = new String(decode, "utf-8");
            AppLog.e("onSuccess", result);
            // courseList holds only the page just fetched; the handler appends it to
            // pendingCourses and the adapter, or replaces them.
            activity.courseList = ParseUtils.getCourseListEntity(result);

            // 判断数据是否有效
            if (activity.courseList == null
                    || activity.courseList.size() == 0
                    || !TextUtils.isEmpty(((OSCourseListEntity) activity.courseList.get(0)).getError())) {
                // Only the first entry is checked for an error, since that is where the server
                // reports errors.
                activity.handler.sendEmptyMessage(1);
            } else {
                activity.handler.sendEmptyMessage(0);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.loadingWheel.stopSpinning();
        activity.bottomLoadingLayout.setVisibility(View.GONE);
        activity.updateRefreshTime();
        // Clearing isRequesting lets the scroll listener start another load. If it stayed true,
        // paging would stop after a failed request.
        activity.isRequesting = false;
        Toast.makeText(activity, activity.getResources().getString(R.string.net_not_good), Toast.LENGTH_SHORT).show();
    }
}
