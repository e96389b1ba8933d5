package com.Mivozo.utils;

import android.content.Context;

import java.util.Map;

/**
 * SharedPreferences工具类
 */
public class SharedPreferencesUtils {

	public static Map<String, ?> getAllSharedPreferences(Context context, String name) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE).getAll();
	}
}
