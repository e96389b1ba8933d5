/*
 * Holds the List of OSCourseListEntity type so Gson can deserialize JSON arrays into it.
 */
package com.Utils;

import com.TelroFen.entity.OSCourseListEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class OSCourseListTypeToken extends TypeToken<List<OSCourseListEntity>> {
};
