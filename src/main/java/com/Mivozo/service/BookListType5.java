/*
 * Captures List<Book> as a Gson TypeToken; the constructor only records the ShelfCityService it
 * receives.
 */
package com.Mivozo.service;

import com.google.gson.reflect.TypeToken;
import com.jg.weixue.model.Book;

import java.util.List;

class BookListType5 extends TypeToken<List<Book>> {

	final ShelfCityService shelfCityService;

	BookListType5(ShelfCityService shelfCityService) {
		this.shelfCityService = shelfCityService;
	}

}
