/*
 * String codes passed as reportType to AddQuavirenUtils.sendQuaviren.
 */
package com.Quaviren.utils;

/**
 * 举报类型
 */
public class QuavirenType {

	public static final String Office = "0";
	public static final String ShareIn = "1";
	public static final String ShareOut = "2";
}
