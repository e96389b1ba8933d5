/*
 * Opens the detail screen for a tapped course after recording the view. List positions are shifted
 * down by one, so position 1 maps to adapter index 0.
 */
package com.TelroFen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.TelroFen.entity.OSCourseListEntity;

class CourseSortDetailItemClickListener implements AdapterView.OnItemClickListener {
    final OSCourseSortDetailActivity activity;

    CourseSortDetailItemClickListener(OSCourseSortDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OSCourseListEntity course = (OSCourseListEntity) activity.courseAdapter.getList().get(position - 1);
        // savedPosition is static, so it is shared by every instance of the activity.
        OSCourseSortDetailActivity.savedPosition = position - 1;

        // update browse number
        activity.addBrowseNumber(course.getProductId(), position - 1);
        // The count is raised locally before the server answers. CourseBrowseCallback reports a
        // failure with the same index, and the handler lowers the count again.
        course.setBrowsenum((Integer.parseInt(course.getBrowsenum()) + 1) + "");

        // The intent is kept on the activity, and the entity is passed as a Serializable under
        // "CourseEntity".
        activity.intent = new Intent(activity, OSCourseDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CourseEntity", course);
        activity.intent.putExtras(bundle);
        activity.startActivity(activity.intent);
    }
}
