package com.DorraNix;

/**
 * Description:请求路由字符串相关工厂
 * 
 * 
 */
public abstract class WebUrlStringFactory {
	/**
	 * Description: 工厂方法
	 * 
	 * @param webUrl
	 */
	public  abstract String createWebUrlStringFromFactory(WebUrl webUrl);
}
