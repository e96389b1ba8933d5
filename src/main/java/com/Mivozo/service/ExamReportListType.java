/*
 * Gson TypeToken capturing List<Examination>; getAllReportTest uses it to parse the
 * GetExamReportList array reply.
 */
package com.Mivozo.service;

import com.google.gson.reflect.TypeToken;
import com.jg.weixue.model.Examination;

import java.util.List;

class ExamReportListType extends TypeToken<List<Examination>> {

	final BookCityService bookCityService;

	ExamReportListType(BookCityService bookCityService) {
		this.bookCityService = bookCityService;
	}

}
