/*
 * TypeToken subclass whose getType yields List<Share>; it stores the ShelfCityService passed in.
 */
package com.Mivozo.service;

import com.google.gson.reflect.TypeToken;
import com.jg.weixue.model.Share;

import java.util.List;

class  ShareListType2 extends TypeToken<List<Share>> {

	final ShelfCityService shelfCityService;

	ShareListType2(ShelfCityService shelfCityService) {
		this.shelfCityService = shelfCityService;
	}

}
