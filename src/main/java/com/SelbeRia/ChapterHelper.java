/*
 * Builds the on-disk path of a downloaded chapter under the app's files directory, and reads a
 * chapter's stored download status and progress through DbUtils. Both path methods need the static
 * context to be set beforehand.
 */
package com.SelbeRia;

import android.content.Context;

import com.XUtils.DbUtils;
import com.XUtils.exception.DbException;
import com.jg.weixue.model.Chapter;

public class ChapterHelper {

	/**
	 * Both path methods dereference this, so it must be assigned before either is called.
	 */
	public static Context context = null;
	
	private static ChapterHelper helperInstance = null;
	
	public static ChapterHelper getHelper()
	{
		if(helperInstance == null)
		{
			helperInstance = new ChapterHelper();
		}
		return helperInstance;
	}
	
	/**
	 * Example: bookId b1, chapterId c7 and type PDF map to the PDF enum and give
	 * <files>/BookTown/DownLoad/b1/c7.pdf. Type MP4 maps to VIDEO, so it keeps its own case and
	 * gives c7.MP4.
	 */
	public String getCourseLessonTargetPath(Chapter lesson){
		String postfix = lesson.getChapterType();
		SelbeRia.CourseLessonType lessonType = CourseLessonTypeMapController.getMapController().getTypeEnum(postfix);
		if (lessonType == SelbeRia.CourseLessonType.PDF) {
			postfix = "pdf";
		}
		return context.getFilesDir().getPath() + "/BookTown/DownLoad"
				+ "/" + lesson.getBookId() + "/" + lesson.getChapterId() + "." + postfix;
	}
	
	public String getCourseLessonParentDictoryPath(Chapter lesson){
		return context.getFilesDir().getPath() + "/BookTown/DownLoad"
				+ "/" + lesson.getBookId();
	}
	
	/**
	 * Returns -1 when no chapter row has this id.
	 */
	public int getChapterLocalDownloadStatus(DbUtils dbUtils, String chapterId) {
		int status = -1;
		Chapter chapter = null;
		try {
			chapter = dbUtils.findById(Chapter.class, chapterId);
			if (chapter != null) {
				status = chapter.getStatus();
			}
		} catch (DbException e) {
			// ignored, the default status is returned
		}
		return status;
	}

	/**
	 * Returns 0 when no chapter row has this id.
	 */
	public int getChapterLocalDownloadPercent(DbUtils dbUtils, String id) {
		int percent = 0;
		Chapter enty = null;
		try {
			enty = dbUtils.findById(
					Chapter.class, id);
			if (enty != null) {
				percent = enty.getProgress();
			}
		} catch (DbException e) {
			// ignored, the default percent is returned
		}
		return percent;
	}

}
