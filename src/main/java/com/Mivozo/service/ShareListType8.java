/*
 * Captures List<Share> for Gson's getType; the constructor keeps a reference to the given
 * ShelfCityService.
 */
package com.Mivozo.service;

import com.google.gson.reflect.TypeToken;
import com.jg.weixue.model.Share;

import java.util.List;

class  ShareListType8 extends TypeToken<List<Share>> {

	final ShelfCityService shelfCityService;

	ShareListType8(ShelfCityService shelfCityService) {
		this.shelfCityService = shelfCityService;
	}

}
