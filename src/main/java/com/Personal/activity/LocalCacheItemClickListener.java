/*
 * Opens the download manager screen for the tapped local course. It passes the course name as
 * "courseTitle" and the whole course entity as the serializable "CourseEntity" extra, then plays a
 * custom transition.
 */
package com.Personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.TelroFen.activity.OSCourseDownLoadManagerActivity;
import com.jg.weixue.R;

class LocalCacheItemClickListener implements AdapterView.OnItemClickListener {
    final PLocalCacheActivity localCacheActivity;


    LocalCacheItemClickListener(PLocalCacheActivity activity) {
        this.localCacheActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent localCourseIntent = new Intent(localCacheActivity, OSCourseDownLoadManagerActivity.class);
        // The list position indexes courses directly, so the adapter must show the courses in the
        // same order and number as this list.
        localCourseIntent.putExtra("courseTitle", localCacheActivity.courses.get(position).getProductName());
        Bundle bundle = new Bundle();
        bundle.putSerializable("CourseEntity", localCacheActivity.courses.get(position));
        localCourseIntent.putExtras(bundle);
        localCacheActivity.startActivity(localCourseIntent);
        localCacheActivity.overridePendingTransition(R.anim.download_namager_in, R.anim.download_namager_out);
    }
}
