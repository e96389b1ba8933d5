/*
 * Handles the section title list of a product course and starts the chapter chain. The decoded
 * UTF-8 body is parsed into titleEntities. lastPosition becomes the last index, and all titles are
 * appended to titles. If the list is usable, loadProductInfo is called for title 0 and
 * currentPosition is set to 0. CourseChapterAltCallBack then walks indices 0 to lastPosition one
 * by one. Otherwise the handler gets message 4.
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
class CourseTitleAltCallBack extends RequestCallBack<String> {
    final OSCourseDetailListFragment fragment;

    CourseTitleAltCallBack(OSCourseDetailListFragment paramOSCourseDetailListFragment) {
        this.fragment = paramOSCourseDetailListFragment;
    }

    /**
     * A failure here stops the spinner, so no chapters are requested.
     */
    public void onFailure(HttpException paramHttpException, String paramString) {
        this.fragment.loadingLayout.setVisibility(View.GONE);
        this.fragment.progressWheel.stopSpinning();
        if (!this.fragment.isAdded())
            return;
        Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.net_not_good), Toast.LENGTH_SHORT).show();
    }

    public void onSuccess(ResponseInfo<String> paramResponseInfo) {
        try {
            byte[] arrayOfByte = Base64.decode(paramResponseInfo.result.toString());
            String str = new String(arrayOfByte, "utf-8");
            AppLog.e("title onSuccess", str);
            fragment.titleEntities = ParseUtils.getCourseTitleEntity(str);
            // lastPosition is the last valid index. Three titles give 2, so sections 0, 1 and 2
            // are fetched, and an empty list gives -1.
            fragment.lastPosition = (-1 + fragment.titleEntities.size());
            // Titles are appended even when the list carries an error, so the adapter's group list
            // includes them.
            fragment.titles.addAll(fragment.titleEntities);
            if (fragment.titleEntities == null || fragment.titleEntities.size() == 0 || !TextUtils.isEmpty(fragment.titleEntities.get(0).getError())) {
                fragment.handler.sendEmptyMessage(4);
            } else {
                OSCourseDetailCourseTitleEntity localOSCourseDetailCourseTitleEntity = (OSCourseDetailCourseTitleEntity) fragment.titleEntities.get(0);
                fragment.loadProductInfo(localOSCourseDetailCourseTitleEntity,localOSCourseDetailCourseTitleEntity.getId());
                // currentPosition is set after loadProductInfo is called; the chapter callback
                // reads it to decide whether to store its result and which title to fetch next.
                fragment.currentPosition = 0;
            }
            return;
        } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
            // A decoding error is only printed, leaving currentPosition and the handler untouched.
            localUnsupportedEncodingException.printStackTrace();
        }
    }
}
