/*
 * Gson TypeToken whose getType yields List<Comment>; the constructor only keeps a ShelfCityService
 * reference.
 */
package com.Mivozo.service;

import com.google.gson.reflect.TypeToken;
import com.jg.weixue.model.Comment;

import java.util.List;

class CommentListType1 extends TypeToken<List<Comment>> {

	final ShelfCityService shelfCityService;

	CommentListType1(ShelfCityService shelfCityService) {
		this.shelfCityService = shelfCityService;
	}

}
