/*
 * Runs on the detail activity's handler thread and turns numeric message codes from the network
 * callbacks and click listeners into UI changes. Code 0 shows a share reminder and 5 shows a
 * loaded course. Code 6 reports a failed course load, 7 opens the share popup and 8 reports that
 * sharing is unavailable. Every case reads fields that the sender wrote on the activity
 * beforehand: courseEntities for codes 5 and 6, popupWindow for 7. The callbacks therefore have to
 * assign those fields before they post.
 */
package com.TelroFen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.TelroFen.entity.OSCourseListEntity;
import com.jg.weixue.R;

class CourseDetailHandler extends Handler {
    final OSCourseDetailActivity detailActivity;

    CourseDetailHandler(OSCourseDetailActivity activity) {
        this.detailActivity = activity;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // The reminder text travels in message.obj. A null or empty string falls back to
                // the share_remind_error resource.
                String shareRemind = (String) message.obj;
                if (TextUtils.isEmpty(shareRemind)) {
                    shareRemind = this.detailActivity.getResources().getString(R.string.share_remind_error);
                }
                Toast.makeText(this.detailActivity, shareRemind, Toast.LENGTH_SHORT).show();
                break;
            // Sent by CourseListCallback only when the list is non-empty and its first entry has
            // no error, so get(0) is safe on that path.
            case 5:
                this.detailActivity.loadingLayout.setVisibility(View.GONE);
                this.detailActivity.progressWheel.stopSpinning();
                this.detailActivity.courseEntity = (OSCourseListEntity) this.detailActivity.courseEntities.get(0);
                // The first parsed entity becomes the activity's current course, and the rest of
                // the screen and the share button depend on it.
                this.detailActivity.fillCourseInfo(this.detailActivity.courseEntity);
                // Tells download-related listeners about the loaded course with FlushTag 2. The
                // entity goes in its own Bundle because the comment fragment needs a separate
                // Bundle below.
                Intent intent = new Intent("COURSE_DOWNLOAD_ACTION");
                intent.putExtra("FlushTag", 2);
                Bundle bundle = new Bundle();
                bundle.putSerializable("CourseEntity", this.detailActivity.courseEntity);
                intent.putExtras(bundle);
                this.detailActivity.sendBroadcast(intent);
                Bundle commentBundle = new Bundle();
                commentBundle.putSerializable("CourseEntity", this.detailActivity.courseEntity);
                // The comment fragment receives the same entity as its arguments.
                this.detailActivity.commentFragment.setArguments(commentBundle);
                break;
            // Chooses one message by case: a null list means a network failure and an empty list
            // means no data. Otherwise the first entity's error text is shown. If the first entity
            // has no error text, the loading view is hidden and no toast appears.
            case 6:
                this.detailActivity.loadingLayout.setVisibility(View.GONE);
                this.detailActivity.progressWheel.stopSpinning();
                if (this.detailActivity.courseEntities == null) {
                    Toast.makeText(this.detailActivity, this.detailActivity.getResources().getString(R.string.net_not_good), Toast.LENGTH_SHORT).show();
                    break;
                } else if (this.detailActivity.courseEntities.size() == 0) {
                    Toast.makeText(this.detailActivity, this.detailActivity.getResources().getString(R.string.no_more_info), Toast.LENGTH_SHORT).show();
                    break;
                } else if (this.detailActivity.courseEntities.size() != 0 && !TextUtils.isEmpty(((OSCourseListEntity) this.detailActivity.courseEntities.get(0)).getError())) {
                    Toast.makeText(this.detailActivity, ((OSCourseListEntity) this.detailActivity.courseEntities.get(0)).getError(), Toast.LENGTH_SHORT).show();
                    break;
                }
                break;
            // Sent by ShareUrlCallback after shareUrl is stored. Gravity 80 is Gravity.BOTTOM, so
            // the popup slides in at the bottom of contentView. Nothing is shown if popupWindow is
            // null.
            case 7:
                if (this.detailActivity.popupWindow != null) {
                    this.detailActivity.popupLayout.startAnimation(AnimationUtils.loadAnimation(this.detailActivity, R.anim.pop_window_translate_in));
                    this.detailActivity.popupWindow.showAtLocation(this.detailActivity.contentView, 80, 0, 0);
                    break;
                }
                break;
            case 8:
                Toast.makeText(this.detailActivity, this.detailActivity.getResources().getString(R.string.course_can_not_share), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
