/*
 * Holds the service endpoint addresses, all built on BaseUrl, so changing BaseUrl moves every
 * endpoint; main and Url hold the same address.
 */
package com.Utils;

public class AllUrl {
    public static final String BaseUrl = "http://www.learning-site.example";
    public static final String main = BaseUrl+"/Plugins/Misc.WebServices/Remote/NopService.svc";
    public static final String Url = BaseUrl+"/Plugins/Misc.WebServices/Remote/NopService.svc";
    //试卷相关
    public static final String Report = BaseUrl+"/Plugins/Misc.WebServices/Remote/NopPapersService.svc";
}
