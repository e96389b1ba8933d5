/*
 * Gson TypeToken for a single Version; updateVersion parses its reply through it.
 */
package com.Mivozo.service;

import com.google.gson.reflect.TypeToken;
import com.jg.weixue.model.Version;

class  VersionType extends TypeToken<Version> {

	final UserInfoService userInfoService;

	VersionType(UserInfoService userInfoService) {
		this.userInfoService = userInfoService;
	}
}
