/*
 * Holds one shared helper for public endpoints and sends params as given, with no identity fields
 * added. requestPostHandler also registers the handler under a flag in HttpRequestSingleton;
 * requestPost does not.
 */
package com.WebAPI;

import com.DrariTia.HttpRequestSingleton;
import com.XUtils.HttpUtils;
import com.XUtils.http.HttpHandler;
import com.XUtils.http.RequestParams;
import com.XUtils.http.callback.RequestCallBack;
import com.XUtils.http.client.HttpRequest.HttpMethod;

/**
 * 公共接口（/api/PublicApi/...）的表单POST请求；回调收到的是服务器返回的Base64原文
 */
public class PublicBasicHttpHelper {

	private static PublicBasicHttpHelper helper;

	private final HttpUtils httpUtils = new HttpUtils();

	public static synchronized PublicBasicHttpHelper getHelper() {
		// Created on first use; the method is synchronized so that concurrent first calls share
		// one instance.
		if (helper == null) {
			helper = new PublicBasicHttpHelper();
		}
		return helper;
	}

	/**
	 * 发送请求，并以flag登记到HttpRequestSingleton（同名的旧请求被取消）
	 */
	public <T> void requestPostHandler(String flag, String url, RequestParams params, RequestCallBack<T> callBack) {
		HttpHandler<T> handler = httpUtils.send(HttpMethod.POST, url, params, callBack);
		HttpRequestSingleton.getInstance().addHttpHandler(flag, handler);
	}

	public <T> void requestPost(String url, RequestParams params, RequestCallBack<T> callBack) {
		httpUtils.send(HttpMethod.POST, url, params, callBack);
	}
}
