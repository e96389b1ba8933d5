/*
 * Opens chapter types that have no dedicated tool in whatever external app handles ACTION_VIEW.
 * Before that, it decrypts the downloaded file when the database marks the chapter as encrypted.
 */
package com.SelbeRia;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.TelroFen.utils.ChapterEncryptUtils;
import com.XUtils.DbUtils;
import com.jg.weixue.model.Chapter;

public class OpenOtherLessonTool extends CourseLessonTool {

	private Context context = null;
	private DbUtils dbUtils = null;
	
	public OpenOtherLessonTool(Context context) {
		this.context = context;
	}
	
	@Override
	public void openCourseLesson(Chapter lesson) {
		String targetPath = ChapterHelper.getHelper().getCourseLessonTargetPath(lesson);
		dbUtils = DbUtils.create(context);
		if(ChapterEncryptUtils.getIsEncrypt(dbUtils, lesson))
		{
			// 解密文件
			ChapterEncryptUtils.parseChapterEncrypt(dbUtils, lesson,
					targetPath);
			ChapterEncryptUtils.saveChapterEncrypt(dbUtils, lesson);
		}
		Uri uri = Uri.parse(targetPath);
		
		Intent i = new Intent();
		i.setAction(Intent.ACTION_VIEW);
		// NEW_TASK allows the activity to be started from a context that is not an activity.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		i.setDataAndType(uri, "*/*");

		context.startActivity(i);
	}

}
