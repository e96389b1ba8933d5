/*
 * Opens an online chapter by logging its video URL and passing that URL and the chapter name to
 * WebCoursePracticeActivity. No local file or database is used.
 */
package com.SelbeRia;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.Personal.activity.WebCoursePracticeActivity;
import com.Utils.AppLog;
import com.jg.weixue.model.Chapter;

public class OpenNetLessonTool extends CourseLessonTool {

	private Context mContext = null;
	
	public OpenNetLessonTool(Context context) {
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
			AppLog.e("ChapterVideo", lesson.getChapterVideoUrl());
			Intent i = new Intent(mContext, WebCoursePracticeActivity.class);
			i.putExtra("course_url", lesson.getChapterVideoUrl());
			i.putExtra("name", lesson.getChapterName());
			mContext.startActivity(i);
		}
	}

}
