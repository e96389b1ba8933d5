/*
 * Gson TypeToken for List<UserInfo>; login parses its array reply with it and takes the first
 * element.
 */
package com.Mivozo.service;

import com.google.gson.reflect.TypeToken;
import com.jg.weixue.model.UserInfo;

import java.util.List;

class LoginUserListType extends TypeToken<List<UserInfo>> {

	final UserInfoService userInfoService;

	LoginUserListType(UserInfoService userInfoService) {
		this.userInfoService = userInfoService;
	}
}
