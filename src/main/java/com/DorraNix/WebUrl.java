/*
 * Holds a request route as three read-only strings, an address, a route filter and a method name,
 * with no setters.
 */
package com.DorraNix;

/**
 * Description:请求路由（地址、路由过滤、方法名）
 */
public class WebUrl {
	private String url;
	private String routeFilter;
	private String methodName;

	public String getUrl() {
		return url;
	}

	public String getRouteFilter() {
		return routeFilter;
	}

	public String getMethodName() {
		return methodName;
	}
}
