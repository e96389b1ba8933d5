/*
 * Base type whose subclasses each open a chapter in their own way.
 */
package com.SelbeRia;

import com.jg.weixue.model.Chapter;

public abstract class CourseLessonTool {
	
	public abstract void openCourseLesson(Chapter lesson);
	
	
	
}
