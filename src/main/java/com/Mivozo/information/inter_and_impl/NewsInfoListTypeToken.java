/*
 * Captures the generic type List<NewsInfo> so Gson can deserialize a JSON array into it.
 */
package com.Mivozo.information.inter_and_impl;

import com.Mivozo.information.model.NewsInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class NewsInfoListTypeToken extends TypeToken<List<NewsInfo>> {
}
