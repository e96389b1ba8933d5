/*
 * Handles one section's chapter list in the chained public-course load started by
 * CourseTitleCallBack. Each success decodes the Base64 UTF-8 body and parses the chapters. It
 * stores them in chapterMap under this callback's section name, moves currentPosition on by one
 * and posts 0 or 1 to the handler. It then asks loadPublicChapterBySection for the next title. The
 * chain ends when currentPosition exceeds lastPosition, or at the first failure, because each
 * request is started only from the previous success.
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
 * 章节内容
 */
class CourseChapterCallBack extends RequestCallBack<String> {
    final OSCourseDetailListFragment fragment;
    final OSCourseDetailCourseTitleEntity entity;


    CourseChapterCallBack( OSCourseDetailListFragment paramOSCourseDetailListFragment, OSCourseDetailCourseTitleEntity paramOSCourseDetailCourseTitleEntity) {
        this.fragment = paramOSCourseDetailListFragment;
        this.entity = paramOSCourseDetailCourseTitleEntity;
    }

    /**
     * Stopping the spinner comes first so it halts even for a detached fragment; the toast is
     * shown only when the fragment is still added.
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
            AppLog.e("Chapter onSuccess", str);
            // The parsed list lands in the shared sectionChapters field, which each response
            // replaces.
            fragment.sectionChapters = ParseUtils.getCourseChapterEntity(this.fragment.courseEntity, str);
            // Storing and advancing happen together. With lastPosition 1, indices 0 and 1 are
            // filed and currentPosition finishes at 2.
            if (fragment.currentPosition <= fragment.lastPosition) {
                fragment.chapterMap.put(this.entity.getName(), this.fragment.sectionChapters);
                fragment.currentPosition = (1 + this.fragment.currentPosition);
            }
            // A null list, an empty list or an error on the first item posts 1; anything else
            // posts 0. Both refresh the adapter from chapterMap.
            if (fragment.sectionChapters == null || fragment.sectionChapters.size() == 0 || !TextUtils.isEmpty(fragment.sectionChapters.get(0).getError()))
                fragment.handler.sendEmptyMessage(1);
            else
                fragment.handler.sendEmptyMessage(0);
            // Past the last section nothing more is requested.
            if (fragment.currentPosition > fragment.lastPosition)
                return;
        } catch (UnsupportedEncodingException localUnsupportedEncodingException) {
            localUnsupportedEncodingException.printStackTrace();
            return;
        }
        // The counter now points at the next section, because it was incremented above before this
        // lookup.
        OSCourseDetailCourseTitleEntity localOSCourseDetailCourseTitleEntity = fragment.titleEntities.get(this.fragment.currentPosition);
        fragment.loadPublicChapterBySection(localOSCourseDetailCourseTitleEntity,localOSCourseDetailCourseTitleEntity.getId());
    }
}
