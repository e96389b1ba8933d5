/*
 * Holds the keys for the video player SDK; initViews passes AK to BVideoView.setAK.
 */
package com.CalreTo;

/**
 * 工具类
 */
public class Utils {

	public static final String AK = "YOUR_BAIDU_AK";
	public static final String SK = "YOUR_BAIDU_SK";

}
