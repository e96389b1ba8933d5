/*
 * Opens the course sort-detail screen for a tapped category, passing its id and name as the "id"
 * and "name" extras.
 */
package com.TelroFen.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jg.weixue.model.Category;

class CourseSortItemClickListener implements AdapterView.OnItemClickListener {
    final OSCourseSortActivity activity;

    CourseSortItemClickListener(OSCourseSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The category is read from loadedCategories at the position minus one, e.g. list position
        // 1 gives index 0.
        Category category = (Category) activity.loadedCategories.get(position - 1);
        Intent intent = new Intent(activity, OSCourseSortDetailActivity.class);
        intent.putExtra("id", category.getID());
        intent.putExtra("name", category.getName());
        activity.startActivity(intent);
    }
}
