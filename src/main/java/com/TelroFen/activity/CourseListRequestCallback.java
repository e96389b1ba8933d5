/*
 * Handles the HTTP response for one page of the course list. On success it Base64-decodes the body
 * as UTF-8, parses it into courseActivity.loadedItems and posts a handler message carrying the
 * next page number. On failure it takes down every loading indicator and clears isRequesting so
 * another load can start. It shows a full-screen error layout only when nothing has been loaded
 * yet, then shows a reminder or a toast for the current tab.
 */
package com.TelroFen.activity;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.Utils.AppLog;
import com.Utils.Base64;
import com.Utils.ParseUtils;
import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;
import com.jg.weixue.R;

import java.io.UnsupportedEncodingException;

class CourseListRequestCallback extends RequestCallBack {
    final OSCourseActivity courseActivity;
    /**
     * Page number as sent in the request; it must parse as an integer because onSuccess adds one
     * to it.
     */
    final String currentPage;

    CourseListRequestCallback(OSCourseActivity activity, String page) {
        courseActivity = activity;
        currentPage = page;
    }

    @Override
    public void onSuccess(ResponseInfo info) {
        try {
            byte[] data = Base64.decode(info.result.toString());
            String html = new String(data, "utf-8");
            AppLog.e("onSuccess",html);
            // The parsed page goes straight into the activity's shared loadedItems, which the
            // handler reads when it processes the message.
            courseActivity.loadedItems = ParseUtils.getCourseListEntity(html);
            Message msg = new Message();
            // arg1 is the page to ask for next, e.g. currentPage "3" gives 4.
            msg.arg1 = Integer.parseInt(currentPage) + 1;
            // what 0 means a usable page: non-null, non-empty, and with no error text on the first
            // item. A null list, an empty list or an error entry all send what 1.
            if (courseActivity.loadedItems != null && courseActivity.loadedItems.size() != 0
                    && TextUtils.isEmpty(courseActivity.loadedItems.get(0).getError())) {
                msg.what = 0;
                courseActivity.handler.sendMessage(msg);
            } else {
                msg.what = 1;
                courseActivity.handler.sendMessage(msg);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(HttpException exception, String s) {
        courseActivity.progressLayout.setVisibility(View.GONE);
        courseActivity.progressWheel.stopSpinning();
        courseActivity.bottomLoadingLayout.setVisibility(View.GONE);
        courseActivity.finishLoading();
        // Clearing isRequesting lets CourseScrollListener start another load-more when the user
        // next reaches the bottom.
        courseActivity.isRequesting = false;
        // A 404 shows the not-found layout, and any other failure code shows the general network
        // error layout.
        if (exception.getExceptionCode() == 404) {
            // The error layouts only appear when both loadedItems and newCourses are empty, so a
            // failed load-more leaves the existing list on screen.
            if (courseActivity.loadedItems.size() == 0 && courseActivity.newCourses.size() == 0) {
                courseActivity.mainNetErrorLayout.setVisibility(View.VISIBLE);
                courseActivity.net404Layout.setVisibility(View.VISIBLE);
                courseActivity.netErrorLayout.setVisibility(View.GONE);
            }
        } else {
            if (courseActivity.loadedItems.size() == 0 && courseActivity.newCourses.size() == 0) {
                courseActivity.mainNetErrorLayout.setVisibility(View.VISIBLE);
                courseActivity.net404Layout.setVisibility(View.GONE);
                courseActivity.netErrorLayout.setVisibility(View.VISIBLE);
            }
        }

        // Tabs 1, 2 and 3 check newCourses, commentCourses and evaluationCourses. An empty list
        // gets the refresh reminder and a filled one gets a short toast. Any other tab value, such
        // as 0, shows neither.
        switch(courseActivity.currentTab){
            case 1:
                if (courseActivity.newCourses.isEmpty()) {
                    courseActivity.showRemind(courseActivity.getResources().getString(R.string.public_remind_flush));
                } else {
                    Toast.makeText(courseActivity.context, courseActivity.getResources().getString(R.string.net_not_good), Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (courseActivity.commentCourses.isEmpty()) {
                    courseActivity.showRemind(courseActivity.getResources().getString(R.string.public_remind_flush));
                } else {
                    Toast.makeText(courseActivity.context, courseActivity.getResources().getString(R.string.net_not_good), Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                if (courseActivity.evaluationCourses.isEmpty()) {
                    courseActivity.showRemind(courseActivity.getResources().getString(R.string.public_remind_flush));
                } else {
                    Toast.makeText(courseActivity.context, courseActivity.getResources().getString(R.string.net_not_good), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
