/*
 * Gson TypeToken capturing List<Examination>; getLookQuestionNaire parses the GetNMQList reply
 * with it when isfinish is true.
 */
package com.Mivozo.service;

import com.google.gson.reflect.TypeToken;
import com.jg.weixue.model.Examination;

import java.util.List;

class LookQuestionNaireListType extends TypeToken<List<Examination>> {

	final BookCityService bookCityService;

	LookQuestionNaireListType(BookCityService bookCityService) {
		this.bookCityService = bookCityService;
	}

}
