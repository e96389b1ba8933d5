/*
 * Holds the List of ShareReply type so Gson can deserialize JSON arrays into it.
 */
package com.Utils;

import com.google.gson.reflect.TypeToken;
import com.jg.weixue.model.ShareReply;

import java.util.List;

final class ShareReplyListTypeToken extends TypeToken<List<ShareReply>> {
};
