/*
 * Opens the course detail screen for a tapped search result, and first raises the entry's view
 * count in place.
 */
package com.Login.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.TelroFen.activity.OSCourseDetailActivity;
import com.TelroFen.entity.OSCourseListEntity;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
  final PPSearchResultActivity searchActivity;

  SearchItemClickListener( PPSearchResultActivity searchActivity ) {
    this.searchActivity = searchActivity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
                          long id) {
    // The click position is one ahead of the pendingCourses index, so position 1 maps to element
    // 0.
    OSCourseListEntity courseListEntity = (OSCourseListEntity) searchActivity.pendingCourses.get(position - 1);
    // Stores position minus two in a static field; for example, a tap at position 3 leaves 1.
    PPSearchResultActivity.requestCount = position - 2;
    // The browse count is kept as a decimal string, so "12" becomes "13"; the same entity object
    // then goes into the intent.
    courseListEntity
        .setBrowsenum(Integer.parseInt(courseListEntity.getBrowsenum()) + 1 + "");
    searchActivity.startActivity(new Intent(searchActivity, OSCourseDetailActivity.class).putExtra("CourseEntity", courseListEntity));
  }
}
