/*
 * Opens a JGC chapter. If the database marks the chapter as encrypted, it decrypts the file at the
 * chapter's download path and saves the chapter state. It then starts BookPlayActivity with the
 * chapter id, book id and chapter name.
 */
package com.SelbeRia;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.TelroFen.utils.ChapterEncryptUtils;
import com.XUtils.DbUtils;
import com.Mivozo.activity.BookPlayActivity;
import com.jg.weixue.model.Chapter;

public class OpenJGCLessonTool extends CourseLessonTool {

	private Context mContext = null;
	
	public OpenJGCLessonTool(Context context) {
		mContext = context;
	}
	
	private DbUtils dbUtils = null;
	private String targetPath = "";
	
	@Override
	public void openCourseLesson(Chapter lesson) {
		// A null lesson only shows a toast, and nothing is started.
		if(lesson == null)
		{
			Toast.makeText(mContext, "null lesson", Toast.LENGTH_LONG).show();
		}
		else
		{
			dbUtils = DbUtils.create(mContext);
			targetPath = ChapterHelper.getHelper().getCourseLessonTargetPath(lesson);
			// Decryption and then the save both finish, in that order, before the activity is
			// launched.
			if(ChapterEncryptUtils.getIsEncrypt(dbUtils, lesson))
			{
				// 解密文件
				ChapterEncryptUtils.parseChapterEncrypt(dbUtils, lesson,
						targetPath);
				ChapterEncryptUtils.saveChapterEncrypt(dbUtils, lesson);
			}
			Intent i = new Intent(mContext, BookPlayActivity.class)
					.putExtra("chapterId", lesson.getChapterId())
					.putExtra("bookId", lesson.getBookId())
					.putExtra("bookName", lesson.getChapterName());
			mContext.startActivity(i);
		}
	}

}
