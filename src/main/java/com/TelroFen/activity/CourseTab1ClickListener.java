/*
 * Click handler for the second tab button on the course screen; it tells the activity to switch to
 * tab 1 through selectTab.
 */
package com.TelroFen.activity;

import android.view.View;

class CourseTab1ClickListener implements View.OnClickListener {
    final OSCourseActivity courseActivity;

    CourseTab1ClickListener(OSCourseActivity activity) {
        courseActivity = activity;
    }

    @Override
    public void onClick(View v) {
        courseActivity.selectTab(1);
    }
}
