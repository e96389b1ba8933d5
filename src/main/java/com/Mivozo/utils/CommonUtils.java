/*
 * Static helper whose calcDis returns the Euclidean distance, e.g. (0,0) to (3,4) gives 5.
 */
package com.Mivozo.utils;

/**
 * 通用计算
 */
public class CommonUtils {

	/** 两点之间的距离 */
	public static double calcDis(double x1, double y1, double x2, double y2) {
		return Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
	}
}
