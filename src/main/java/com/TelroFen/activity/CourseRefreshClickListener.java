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

        courseActivity.loadingLayout.setVisibility(View.VISIBLE);
        courseActivity.loadingLayout.findViewById(R.id.progress_loading).setVisibility(View.VISIBLE);
        courseActivity.loadingLayout.findViewById(R.id.msg_get_fail_lin).setVisibility(View.GONE);
        courseActivity.loadingWheel.spin();
        courseActivity.pageNum = 1;
        courseActivity.loadCourseList(String.valueOf(courseActivity.pageNum), "0");
    }
}
