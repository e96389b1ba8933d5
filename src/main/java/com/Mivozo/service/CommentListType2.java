/*
 * TypeToken subclass capturing List<Comment> for Gson; it holds the ShelfCityService passed to its
 * constructor.
 */
package com.Mivozo.service;

import com.google.gson.reflect.TypeToken;
import com.jg.weixue.model.Comment;

import java.util.List;

class  CommentListType2 extends TypeToken<List<Comment>> {

	final ShelfCityService shelfCityService;

	CommentListType2(ShelfCityService shelfCityService) {
		this.shelfCityService = shelfCityService;
	}

}
