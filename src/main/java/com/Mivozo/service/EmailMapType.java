/*
 * Gson TypeToken for a raw Map, used by getEmailByUser; it keeps the UserInfoService.
 */
package com.Mivozo.service;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class EmailMapType extends TypeToken<Map> {

	final UserInfoService userInfoService;

	EmailMapType(UserInfoService userInfoService) {
		this.userInfoService = userInfoService;
	}
}
