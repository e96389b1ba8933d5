/*
 * Opens a downloaded PDF chapter in an external ACTION_VIEW handler with the application/pdf type.
 * It decrypts the file first when the database marks the chapter as encrypted.
 */
package com.SelbeRia;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.TelroFen.utils.ChapterEncryptUtils;
import com.XUtils.DbUtils;
import com.jg.weixue.model.Chapter;

public class OpenPDFLessonTool extends CourseLessonTool {

	private Context context = null;
	private DbUtils dbUtils = null;
	
	public OpenPDFLessonTool(Context context) {
		this.context = context;
	}
	
	@Override
	public void openCourseLesson(Chapter lesson) {
		// The path ends in .pdf when the chapter type maps to PDF, because
		// getCourseLessonTargetPath forces that extension.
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
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The chapter name, id, price and getUrllst value travel under the keys Name, Id, Type and
		// IsDisk for a receiver that reads them.
		i.putExtra("Name", lesson.getChapterName());
		i.putExtra("Id", lesson.getChapterId());
		i.putExtra("Type", lesson.getChapterPrice());
		i.putExtra("IsDisk", lesson.getUrllst());
		i.setDataAndType(uri, "application/pdf");
		
		context.startActivity(i);
	}

}
