/*
 * Builds a request URL by joining a WebUrl's base URL, route word and method name with slashes and
 * appending the whole WebUrl serialized to JSON as the last segment; BaseInfo holds static network
 * settings.
 */
package com.DorraNix;

import com.Utils.GsonUtils;

/**
 * Description: 通过工厂创建对应的URL
 * 
 * 
 */
public class ZZWebUrlStringFactory extends WebUrlStringFactory {

	@Override
	public  String createWebUrlStringFromFactory(WebUrl webUrl) {
		// Starting from an empty string means a null part is written as the text "null".
		String webUrlStr ="";
		//BaseUrl/路由词/路由名/传入的对象的json
		webUrlStr = webUrlStr + webUrl.getUrl()+"/" +webUrl.getRouteFilter() +"/" + webUrl.getMethodName();
		String jsonStr = GsonUtils.toJson(webUrl);
		// Example: url "h", route "r", method "m" and JSON {} yield h/r/m/{}.
		webUrlStr = webUrlStr + "/" +jsonStr;
		return webUrlStr;
	}
	
    /**
    * Description:网络模块基础设置  
    * 
    * 
    */
   public static final class BaseInfo {
      /**
       * Description: 接口根目录地址
       */
      public static String BaseUrl = "http://www.api-host.example";
      
      /**
       * Description: 接口方式目录
       */
      public static String appLogin = "appLogin";
      
      
      public static String appLoginpreview = "appLoginpreview";
      public static String apploginstudy = "apploginstudyv12";
      public static String apploginreport = "apploginreport";
      
      /**
       * These fields are public and non-final, so any code can reassign them at run time.
       */
      public static String OSType = "2";
      
      
   }
	
	
	
}
