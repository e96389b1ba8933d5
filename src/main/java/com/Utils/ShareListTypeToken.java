/*
 * Holds the List of Share type so Gson can deserialize JSON arrays into it.
 */
package com.Utils;

import com.google.gson.reflect.TypeToken;
import com.jg.weixue.model.Share;

import java.util.List;

final class ShareListTypeToken extends TypeToken<List<Share>> {
};
