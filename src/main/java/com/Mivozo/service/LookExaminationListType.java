/*
 * Gson TypeToken capturing List<Examination>; getLookExamnation parses the GetExamList reply with
 * it when isfinish is true.
 */
package com.Mivozo.service;

import com.google.gson.reflect.TypeToken;
import com.jg.weixue.model.Examination;

import java.util.List;

class LookExaminationListType extends TypeToken<List<Examination>> {

	final BookCityService bookCityService;

	LookExaminationListType(BookCityService bookCityService) {
		this.bookCityService = bookCityService;
	}

}
