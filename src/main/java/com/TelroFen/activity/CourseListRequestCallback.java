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
            courseActivity.courseEntities = ParseUtils.getCourseListEntity(html);
            Message msg = new Message();
            msg.arg1 = Integer.parseInt(currentPage) + 1;
            if (courseActivity.courseEntities != null && courseActivity.courseEntities.size() != 0
                    && TextUtils.isEmpty(courseActivity.courseEntities.get(0).getError())) {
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
        courseActivity.loadingLayout.setVisibility(View.GONE);
        courseActivity.loadingWheel.stopSpinning();
        courseActivity.bottomLoadingLayout.setVisibility(View.GONE);
        courseActivity.finishLoading();
        courseActivity.isRequesting = false;
        if (exception.getExceptionCode() == 404) {
            if (courseActivity.courseEntities.size() == 0 && courseActivity.tab0List.size() == 0) {
                courseActivity.mainNetErrorLayout.setVisibility(View.VISIBLE);

            }
        } else {
            if (courseActivity.courseEntities.size() == 0 && courseActivity.tab0List.size() == 0) {
                courseActivity.mainNetErrorLayout.setVisibility(View.VISIBLE);
                courseActivity.net404Layout.setVisibility(View.GONE);
                courseActivity.netErrorLayout.setVisibility(View.VISIBLE);
            }
        }

        switch(courseActivity.requestType){
            case 1:
                if (courseActivity.tab0List.isEmpty()) {
                    courseActivity.showRemind(courseActivity.getResources().getString(R.string.public_remind_flush));
                } else {
                    Toast.makeText(courseActivity.context, courseActivity.getResources().getString(R.string.net_not_good), Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (courseActivity.tab1List.isEmpty()) {
                    courseActivity.showRemind(courseActivity.getResources().getString(R.string.public_remind_flush));
                } else {
                    Toast.makeText(courseActivity.context, courseActivity.getResources().getString(R.string.net_not_good), Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                if (courseActivity.tab2List.isEmpty()) {
                    courseActivity.showRemind(courseActivity.getResources().getString(R.string.public_remind_flush));
                } else {
                    Toast.makeText(courseActivity.context, courseActivity.getResources().getString(R.string.net_not_good), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
