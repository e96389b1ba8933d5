/*
 * Holds the List of Picture type so Gson can deserialize JSON arrays into it.
 */
package com.Utils;

import com.google.gson.reflect.TypeToken;
import com.jg.weixue.model.Picture;

import java.util.List;

final class PictureListTypeToken extends TypeToken<List<Picture>> {
};
