/*
 * Holds the List of JSInfoEntity type so Gson can deserialize JSON arrays into it.
 */
package com.Utils;

import com.TelroFen.entity.JSInfoEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class JSInfoListTypeToken extends TypeToken<List<JSInfoEntity>> {
};
