/*
 * Click handler for the first tab button on the course screen; it tells the activity to switch to
 * tab 0 through selectTab.
 */
package com.TelroFen.activity;

import android.view.View;

class CourseTab0ClickListener implements View.OnClickListener {
    final OSCourseActivity courseActivity;

    CourseTab0ClickListener(OSCourseActivity activity) {
        courseActivity = activity;
    }

    @Override
    public void onClick(View v) {
        courseActivity.selectTab(0);
    }
}
