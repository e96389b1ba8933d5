/*
 * Creates the tool that opens each lesson type and gives every tool the context passed to the
 * constructor. A new tool is built on each call.
 */
package com.SelbeRia;

import android.content.Context;

public class ZZSelbeRia extends SelbeRia {

	private Context mContext = null;
	
	public ZZSelbeRia(Context context) {
		mContext = context;
	}

	@Override
	public CourseLessonTool createLessonTool(CourseLessonType type) {
		CourseLessonTool courseLessonTool = null;

		// A null type throws NullPointerException when the switch reads it.
		switch (type) {
		case JGC:
			courseLessonTool = new OpenJGCLessonTool(mContext);
			break;
		case VIDEO:
			courseLessonTool = new OpenVideoLessonTool(mContext);
			break;
		case PDF:
			courseLessonTool = new OpenPDFLessonTool(mContext);
			break;
		case TXT:
			courseLessonTool = new OpenTXTLessonTool(mContext);
			break;
		case NET:
			courseLessonTool = new OpenNetLessonTool(mContext);
			break;
		default:
			// PPT, DOC, EXCEL and others are opened by an external viewer
			courseLessonTool = new OpenOtherLessonTool(mContext);
			break;
		}

		return courseLessonTool;
	}

}
