/*
 * Abstract factory that turns a lesson type into the tool that opens it.
 */
package com.SelbeRia;

public abstract class SelbeRia {
	
	
	public enum CourseLessonType
	{
		JGC, VIDEO, PDF, TXT, NET, PPT, DOC, EXCEL
	};
	
	public abstract CourseLessonTool createLessonTool(CourseLessonType type);
	
}
