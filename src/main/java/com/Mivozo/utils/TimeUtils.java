package com.Mivozo.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间格式转换
 */
public class TimeUtils {

	/**
	 * 把fromPattern格式的时间转为toPattern格式；无法解析时原样返回
	 */
	public static String getStrToFormat(String time, String fromPattern, String toPattern) {
		if (time == null) {
			return "";
		}
		try {
			return new SimpleDateFormat(toPattern, Locale.getDefault()).format(
					new SimpleDateFormat(fromPattern, Locale.ENGLISH).parse(time));
		} catch (ParseException e) {
			return time;
		}
	}
}
