/*
 * Gson TypeToken for a single UserInfo; qqLogin maps its whole reply through it.
 */
package com.Mivozo.service;

import com.google.gson.reflect.TypeToken;
import com.jg.weixue.model.UserInfo;

class QqLoginUserType extends TypeToken<UserInfo> {

	final UserInfoService userInfoService;

	QqLoginUserType(UserInfoService userInfoService) {
		this.userInfoService = userInfoService;
	}
}
