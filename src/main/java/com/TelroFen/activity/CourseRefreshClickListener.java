/*
 * Retry button on the course screen's network error view. It hides the error layout and brings
 * back the progress layout with its loading view instead of the fail message. It then restarts the
 * spinner and requests page 1 again.
 */
package com.TelroFen.activity;

import android.view.View;

import com.jg.weixue.R;

class CourseRefreshClickListener implements View.OnClickListener {
    final OSCourseActivity courseActivity;

    CourseRefreshClickListener(OSCourseActivity activity) {
        courseActivity = activity;
    }

    @Override
    public void onClick(View v) {
        courseActivity.mainNetErrorLayout.setVisibility(View.GONE);

        courseActivity.progressLayout.setVisibility(View.VISIBLE);
        courseActivity.progressLayout.findViewById(R.id.progress_loading).setVisibility(View.VISIBLE);
        courseActivity.progressLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(View.GONE);
        courseActivity.progressWheel.spin();
        // newPage is reset so the retry fetches the first page rather than continuing from the
        // page that failed; "0" is passed as the second request argument.
        courseActivity.newPage = 1;
        courseActivity.requestCourses(String.valueOf(courseActivity.newPage), "0");
    }
}
