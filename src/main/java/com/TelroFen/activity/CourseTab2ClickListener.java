/*
 * Click handler for the third tab button on the course screen; it tells the activity to switch to
 * tab 2 through selectTab.
 */
package com.TelroFen.activity;

import android.view.View;

class CourseTab2ClickListener implements View.OnClickListener {
    final OSCourseActivity courseActivity;

    CourseTab2ClickListener(OSCourseActivity activity) {
        courseActivity = activity;
    }

    @Override
    public void onClick(View v) {
        courseActivity.selectTab(2);
    }
}
