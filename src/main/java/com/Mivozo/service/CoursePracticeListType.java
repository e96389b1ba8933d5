/*
 * Gson TypeToken capturing List<CoursePractice> so getType keeps the element type; the constructor
 * stores a ShelfCityService.
 */
package com.Mivozo.service;

import com.google.gson.reflect.TypeToken;
import com.jg.weixue.model.CoursePractice;

import java.util.List;

class CoursePracticeListType extends TypeToken<List<CoursePractice>> {

	final ShelfCityService shelfCityService;

	CoursePracticeListType(ShelfCityService shelfCityService) {
		this.shelfCityService = shelfCityService;
	}

}
