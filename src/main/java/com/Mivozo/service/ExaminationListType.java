/*
 * Gson TypeToken capturing List<Examination>; getExamnation uses it to parse the GetExamList array
 * reply.
 */
package com.Mivozo.service;

import com.google.gson.reflect.TypeToken;
import com.jg.weixue.model.Examination;

import java.util.List;

class ExaminationListType extends TypeToken<List<Examination>> {

	final BookCityService bookCityService;

	ExaminationListType(BookCityService bookCityService) {
		this.bookCityService = bookCityService;
	}

}
