/*
 * Gson TypeToken capturing List<Share> so the element type survives; it keeps a ShelfCityService.
 */
package com.Mivozo.service;

import com.google.gson.reflect.TypeToken;
import com.jg.weixue.model.Share;

import java.util.List;

class  ShareListType5 extends TypeToken<List<Share>> {

	final ShelfCityService shelfCityService;

	ShareListType5(ShelfCityService shelfCityService) {
		this.shelfCityService = shelfCityService;
	}

}
