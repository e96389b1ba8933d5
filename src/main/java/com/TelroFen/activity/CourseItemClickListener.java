/*
 * Opens the course detail screen for a tapped course row. The click position is lowered by one
 * before it indexes the adapter list, so position 1 is the first entry. The entity's browse count
 * is raised locally and the updated entity is passed to OSCourseDetailActivity.
 */
package com.TelroFen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.TelroFen.entity.OSCourseListEntity;

class CourseItemClickListener implements AdapterView.OnItemClickListener {
    final OSCourseActivity courseActivity;

    CourseItemClickListener(OSCourseActivity activity) {
        courseActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        OSCourseListEntity entity = courseActivity.adapter.getList().get(position - 1);
        // Stores the entry's index in the static instanceCount so it can be read outside this
        // listener.
        OSCourseActivity.instanceCount = position - 1;
        courseActivity.openCourseDetail(entity.getProductId(), position - 1);
        // The browse count is kept as text and must parse as an integer: "12" becomes "13" in the
        // entity sent with the intent, and a non-numeric value throws before the screen opens.
        int num = Integer.parseInt(entity.getBrowsenum());
        entity.setBrowsenum(num + 1 + "");
        courseActivity.intent = new Intent(courseActivity, OSCourseDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CourseEntity", entity);
        courseActivity.intent.putExtras(bundle);
        courseActivity.startActivity(courseActivity.intent);
    }
}
