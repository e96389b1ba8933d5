/*
 * Opens a text chapter by sending its id and name to WebCoursePracticeActivity. Unlike the net
 * tool, it passes an id rather than a URL.
 */
package com.SelbeRia;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.Personal.activity.WebCoursePracticeActivity;
import com.jg.weixue.model.Chapter;

public class OpenTXTLessonTool extends CourseLessonTool {

	private Context mContext = null;
	
	public OpenTXTLessonTool(Context context) {
		mContext = context;
	}
	
	@Override
	public void openCourseLesson(Chapter lesson) {
		// A null lesson only shows a short toast.
		if (lesson == null) {
			Toast.makeText(mContext, "null lesson", Toast.LENGTH_SHORT).show();
		}
		else
		{
			Intent i = new Intent(mContext, WebCoursePracticeActivity.class);
			i.putExtra("id", lesson.getChapterId());
			i.putExtra("name", lesson.getChapterName());
			mContext.startActivity(i);
		}
	}

}
