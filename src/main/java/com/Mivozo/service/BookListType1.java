/*
 * Gson TypeToken capturing List<Book> for getType; the constructor only keeps the given
 * ShelfCityService.
 */
package com.Mivozo.service;

import com.google.gson.reflect.TypeToken;
import com.jg.weixue.model.Book;

import java.util.List;

class BookListType1 extends TypeToken<List<Book>> {

	final ShelfCityService shelfCityService;

	BookListType1(ShelfCityService shelfCityService) {
		this.shelfCityService = shelfCityService;
	}

}
