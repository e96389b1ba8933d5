/*
 * Holds the List of Category type so Gson can deserialize JSON arrays into it.
 */
package com.Utils;

import com.google.gson.reflect.TypeToken;
import com.jg.weixue.model.Category;

import java.util.List;

final class CategoryListTypeToken extends TypeToken<List<Category>> {
};
