/*
 * Handles the first response of a product course load, which holds chapters outside any section.
 * The body is Base64 decoded as UTF-8 and parsed into fragment.chapters. If the list is usable, it
 * becomes a group with a fixed name, added to titles and to chapterMap, and the handler gets 2;
 * otherwise it gets 3. In both cases it then calls loadSectionInfo with the course's product id,
 * so sections load even when there are no default chapters.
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
 * 课程头
 */
class CourseHeadAltCallBack extends RequestCallBack<String> {
    final OSCourseDetailListFragment fragment;

    CourseHeadAltCallBack(OSCourseDetailListFragment paramOSCourseDetailListFragment) {
        this.fragment = paramOSCourseDetailListFragment;
    }

    /**
     * On failure the loading UI stops and loadSectionInfo is never called, so no sections load.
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
            AppLog.e("head onSuccess", str);
            // The result is kept on the fragment because the handler's code 3 branch inspects
            // fragment.chapters.
            fragment.chapters = ParseUtils.getCourseChapterEntity(fragment.courseEntity, str);
            if (this.fragment.chapters == null || this.fragment.chapters.size() == 0 || !TextUtils.isEmpty(this.fragment.chapters.get(0).getError())) {
                fragment.handler.sendEmptyMessage(3);
            } else {
                OSCourseDetailCourseTitleEntity localOSCourseDetailCourseTitleEntity = new OSCourseDetailCourseTitleEntity();
                // The group name is the chapterMap key, so a section with the same name would
                // later replace this list.
                localOSCourseDetailCourseTitleEntity.setName("默认章节");
                // The group is added before any section titles from this load, so it comes ahead
                // of them in titles.
                fragment.titles.add(localOSCourseDetailCourseTitleEntity);
                fragment.chapterMap.put(localOSCourseDetailCourseTitleEntity.getName(), fragment.chapters);
                fragment.handler.sendEmptyMessage(2);
            }
            // This runs whether or not the head chapters were usable.
            fragment.loadSectionInfo(fragment.courseEntity.getProductId());
            return;
        } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
            // A decoding error logs and returns without loading sections or posting a message.
            localUnsupportedEncodingException.printStackTrace();
        }
    }
}
