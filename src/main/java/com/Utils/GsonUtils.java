/*
 * Thin wrappers over one shared Gson instance, for parsing JSON into objects or lists and for
 * writing objects back.
 */
package com.Utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/*!
 * Gson的工具类
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    public static Object getFromGson(String json, Class<?> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * The Type, such as one from a TypeToken, carries the element type that a Class cannot.
     */
    public static List getListFromGson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
