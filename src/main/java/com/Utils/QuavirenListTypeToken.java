/*
 * Holds the List of QuavirenEntity type so Gson can deserialize JSON arrays into it.
 */
package com.Utils;

import com.Quaviren.entity.QuavirenEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class QuavirenListTypeToken extends TypeToken<List<QuavirenEntity>> {
};
