/*
 * Handler for SearchAdbookFragment that decodes the JSON with Gson into UserInfo objects and
 * replaces the fragment's adapter list; a message without a result string leaves the list as it
 * was.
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
class SearchFragmentResultHandler extends Handler {

	final SearchAdbookFragment fragment;

	SearchFragmentResultHandler(SearchAdbookFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		String json = msg.getData().getString("result");
		if (json != null) {
			List<UserInfo> result = (List<UserInfo>) GsonUtils.getListFromGson(json,
					new TypeToken<List<UserInfo>>() {}.getType());
			// The decoded list is shown in the order it arrives; no pinyin sort is applied here.
			fragment.sortAdapter.updateListView(result);
		}
	}
}
