/*
 * Gson TypeToken capturing List<ShareReply> for getType; the constructor only stores the given
 * ShelfCityService reference.
 */
package com.Mivozo.service;

import com.google.gson.reflect.TypeToken;
import com.jg.weixue.model.ShareReply;

import java.util.List;

class ShareReplyListType extends TypeToken<List<ShareReply>> {

	final ShelfCityService shelfCityService;

	ShareReplyListType(ShelfCityService shelfCityService) {
		this.shelfCityService = shelfCityService;
	}

}
