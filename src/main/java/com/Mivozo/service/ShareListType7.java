/*
 * Gson TypeToken for List<Share>; its only state is the ShelfCityService passed at construction
 * time.
 */
package com.Mivozo.service;

import com.google.gson.reflect.TypeToken;
import com.jg.weixue.model.Share;

import java.util.List;

class  ShareListType7 extends TypeToken<List<Share>> {

	final ShelfCityService shelfCityService;

	ShareListType7(ShelfCityService shelfCityService) {
		this.shelfCityService = shelfCityService;
	}

}
