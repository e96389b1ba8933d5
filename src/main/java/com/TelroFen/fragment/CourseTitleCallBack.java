/*
 * Handles the section title list of a public course. It parses the decoded body into
 * titleEntities, sets lastPosition to size minus one and appends the titles to titles. It then
 * fetches chapters for title 0 with loadPublicChapterBySection and sets currentPosition to 0.
 * CourseChapterCallBack continues from there one section at a time. When no usable titles arrive,
 * message 4 goes to the handler instead.
 */
package com.TelroFen.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.TelroFen.entity.OSCourseDetailCourseTitleEntity;
import com.Utils.AppLog;
import com.Utils.Base64;
import com.Utils.ParseUtils;
import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;
import com.jg.weixue.R;

import java.io.UnsupportedEncodingException;

/**
 * 章节标题
 */
class CourseTitleCallBack extends RequestCallBack<String> {
    final OSCourseDetailListFragment fragment;

    CourseTitleCallBack(OSCourseDetailListFragment param) {
        this.fragment = param;
    }

    /**
     * On failure the spinner stops and no chapter request is made.
     */
    public void onFailure(HttpException paramHttpException, String paramString) {
        this.fragment.loadingLayout.setVisibility(View.GONE);
        this.fragment.progressWheel.stopSpinning();
        if (!this.fragment.isAdded())
            return;
        Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.net_not_good),Toast.LENGTH_SHORT).show();
    }

    public void onSuccess(ResponseInfo<String> paramResponseInfo) {
        try {
            byte[] arrayOfByte = Base64.decode(paramResponseInfo.result.toString());
            String str = new String(arrayOfByte, "utf-8");
            AppLog.e("title onSuccess", str);
            fragment.titleEntities = ParseUtils.getCourseTitleEntity(str);
            // With four titles lastPosition is 3, and the chapter chain ends once currentPosition
            // reaches 4.
            fragment.lastPosition = (-1 + this.fragment.titleEntities.size());
            fragment.titles.addAll(this.fragment.titleEntities);
            // Usable means non-null, non-empty, with no error on the first title.
            if (fragment.titleEntities == null || this.fragment.titleEntities.size() == 0 || !TextUtils.isEmpty(this.fragment.titleEntities.get(0).getError())) {
                fragment.handler.sendEmptyMessage(4);
            } else {
                OSCourseDetailCourseTitleEntity localOSCourseDetailCourseTitleEntity = this.fragment.titleEntities.get(0);
                fragment.loadPublicChapterBySection(localOSCourseDetailCourseTitleEntity,  localOSCourseDetailCourseTitleEntity.getId());
                // currentPosition is reset after the first chapter request is issued;
                // CourseChapterCallBack uses it to pick the map slot and the next title.
                fragment.currentPosition = 0;
            }
            return;
        } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
            localUnsupportedEncodingException.printStackTrace();
        }
    }
}
