/*
 * Click handler for the fourth tab button on the course screen; it tells the activity to switch to
 * tab 3 through selectTab.
 */
package com.TelroFen.activity;

import android.view.View;

class CourseTab3ClickListener implements View.OnClickListener {
    final OSCourseActivity courseActivity;

    CourseTab3ClickListener(OSCourseActivity activity) {
        courseActivity = activity;
    }

    @Override
    public void onClick(View v) {
        courseActivity.selectTab(3);
    }
}
