/*
 * Gson TypeToken capturing List<UserInfo> for getType; its constructor keeps the supplied
 * ShelfCityService.
 */
package com.Mivozo.service;

import com.google.gson.reflect.TypeToken;
import com.jg.weixue.model.UserInfo;

import java.util.List;

class  UserInfoListType extends TypeToken<List<UserInfo>> {

	final ShelfCityService shelfCityService;

	UserInfoListType(ShelfCityService shelfCityService) {
		this.shelfCityService = shelfCityService;
	}

}
