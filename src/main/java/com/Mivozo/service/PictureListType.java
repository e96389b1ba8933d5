/*
 * Gson TypeToken capturing List<Picture> for getType; the constructor only stores the given
 * ShelfCityService.
 */
package com.Mivozo.service;

import com.google.gson.reflect.TypeToken;
import com.jg.weixue.model.Picture;

import java.util.List;

class PictureListType extends TypeToken<List<Picture>> {

	final ShelfCityService shelfCityService;

	PictureListType(ShelfCityService shelfCityService) {
		this.shelfCityService = shelfCityService;
	}

}
