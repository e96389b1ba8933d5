/*
 * Opens the web practice screen for a tapped row, passing that row's practice id as the "id"
 * extra.
 */
package com.Mivozo.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.Personal.activity.WebCoursePracticeActivity;
import com.jg.weixue.model.CoursePractice;

class CoursePracticeItemClickListener implements AdapterView.OnItemClickListener {
	final CoursePracticeFragment fragment;
	
	CoursePracticeItemClickListener(CoursePracticeFragment coursepracticefragment) {
		fragment = coursepracticefragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		Intent intent = new Intent(fragment.getActivity(), WebCoursePracticeActivity.class);
		// Row positions are one ahead of the list, so position 1 reads practices index 0, and
		// position 0 would give index -1.
		intent.putExtra("id", ((CoursePractice) fragment.practices.get(i - 1)).getId());
		fragment.startActivity(intent);
	}
}
