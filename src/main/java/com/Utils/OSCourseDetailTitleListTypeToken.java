/*
 * Holds the List of OSCourseDetailCourseTitleEntity type so Gson can deserialize JSON arrays into
 * it.
 */
package com.Utils;

import com.TelroFen.entity.OSCourseDetailCourseTitleEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class OSCourseDetailTitleListTypeToken extends TypeToken<List<OSCourseDetailCourseTitleEntity>> {
};
