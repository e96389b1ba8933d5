/*
 * Gson TypeToken capturing List<Category> for getType; its constructor stores the given
 * ShelfCityService.
 */
package com.Mivozo.service;

import com.google.gson.reflect.TypeToken;
import com.jg.weixue.model.Category;

import java.util.List;

class CategoryListType extends TypeToken<List<Category>> {

	final ShelfCityService shelfCityService;

	CategoryListType(ShelfCityService shelfCityService) {
		this.shelfCityService = shelfCityService;
	}

}
