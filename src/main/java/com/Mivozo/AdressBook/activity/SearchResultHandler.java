/*
 * Handler for SearchAdbooActivity that decodes the JSON with Gson into UserInfo objects and
 * replaces its adapter list; a message without a result string changes nothing.
 */
package com.Mivozo.AdressBook.activity;

import android.os.Handler;
import android.os.Message;

import com.Utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.jg.weixue.model.UserInfo;

import java.util.List;

/**
 * 把搜索结果（Bundle "result" 中的 JSON）显示到列表
 */
class SearchResultHandler extends Handler {

	final SearchAdbooActivity activity;

	SearchResultHandler(SearchAdbooActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String json = msg.getData().getString("result");
		if (json != null) {
			List<UserInfo> result = (List<UserInfo>) GsonUtils.getListFromGson(json,
					new TypeToken<List<UserInfo>>() {}.getType());
			// Shown in the order decoded; no pinyin sort is applied here.
			activity.sortAdapter.updateListView(result);
		}
	}
}
