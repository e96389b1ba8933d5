/*
 * Applies list and browse-count results to the sort-detail screen. Every message first updates the
 * refresh time, hides the loading views and clears isRequesting. Message 0 merges the fetched page
 * and message 1 explains an empty or error reply. Message 2 redraws after the server confirms a
 * browse count. Message 3 lowers a count that the item click listener raised before the server
 * replied.
 */
package com.TelroFen.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.TelroFen.entity.OSCourseListEntity;
import com.jg.weixue.R;

class CourseSortDetailHandler extends Handler {
    final OSCourseSortDetailActivity activity;

    CourseSortDetailHandler(OSCourseSortDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.updateRefreshTime();
        activity.loadingLayout.setVisibility(View.GONE);
        activity.loadingWheel.stopSpinning();
        activity.isRequesting = false;
        activity.bottomLoadingLayout.setVisibility(View.GONE);
        switch (msg.what) {
            case 0: // load data successfully
                // Page 1 replaces both pendingCourses and the adapter contents; later pages are
                // appended. page advances only here, e.g. after page 1 loads it becomes 2 for the
                // next onLoadMore.
                if (activity.page == 1) {
                    activity.pendingCourses.clear();
                    activity.pendingCourses.addAll(activity.courseList);
                    activity.courseAdapter.setList(activity.courseList);
                } else {
                    activity.pendingCourses.addAll(activity.courseList);
                    activity.courseAdapter.appendList(activity.courseList);
                }
                activity.page++;
                break;

            case 1: // load data failure
                if (activity.courseList != null) {
                    if (activity.courseList.size() == 0) {
                        // If nothing is listed yet, the failure view fills the screen. If courses
                        // are already shown, only a toast appears and the list stays visible.
                        if (activity.pendingCourses.isEmpty()) {
                            activity.showLoadFailure(activity.getResources().getString(R.string.no_more_info));
                        } else {
                            Toast.makeText(activity, activity.getResources().getString(R.string.no_more_info), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (activity.courseList.size() != 0) {
                            // A non-empty list reaches message 1 only when its first entry carries
                            // an error, which is shown as given.
                            if (!TextUtils.isEmpty(((OSCourseListEntity) activity.courseList.get(0)).getError())) {
                                Toast.makeText(activity, ((OSCourseListEntity) activity.courseList.get(0)).getError(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    // A null list is reported with the poor-network text.
                    Toast.makeText(activity, activity.getResources().getString(R.string.net_not_good), Toast.LENGTH_SHORT).show();
                }
                break;
            case 2: // update browse number
                activity.courseAdapter.notifyDataSetChanged();
                break;
            case 3: // update browse number failed
                // arg1 is the adapter index the browse callback was created with. The stored count
                // string is parsed, lowered by one and written back, e.g. "13" becomes "12".
                int position = msg.arg1;
                OSCourseListEntity course = (OSCourseListEntity) activity.courseAdapter.getList().get(position);
                course.setBrowsenum((Integer.parseInt(course.getBrowsenum()) - 1) + "");
                activity.courseAdapter.notifyDataSetChanged();
                break;
        }
    }
}
