/*
 * Click handler bound to one chapter that sends every click to the adapter's playChapter, whatever
 * view was clicked.
 */
package com.TelroFen.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.jg.weixue.model.Chapter;

class ChapterPlayClickListener implements OnClickListener{
	final OSCourseDetailListExpandableListAdapter adapter;
	final Chapter chapter;

	ChapterPlayClickListener(
			OSCourseDetailListExpandableListAdapter adapter,
			Chapter chapter) {
		this.adapter = adapter;
		this.chapter = chapter;
	}

	@Override
	public void onClick(View v) {
		adapter.playChapter(chapter);
	}
}
