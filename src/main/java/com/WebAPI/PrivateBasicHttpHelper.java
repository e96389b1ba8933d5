/*
 * Keeps one shared helper whose user id, sid and enterprise id are read from GetUserInfoForNew
 * when it is built, and each POST sent through it carries these three as form fields. While no
 * user id is stored, each getHelper call builds a new instance, so the first call after login
 * picks up the identity.
 */
package com.WebAPI;

import android.content.Context;
import android.text.TextUtils;

import com.AlroRio.GetUserInfoForNew;
import com.DrariTia.HttpRequestSingleton;
import com.XUtils.HttpUtils;
import com.XUtils.http.HttpHandler;
import com.XUtils.http.RequestParams;
import com.XUtils.http.callback.RequestCallBack;
import com.XUtils.http.client.HttpRequest.HttpMethod;

/**
 * 私有接口（/api/PrivateApi/...）的表单POST请求：每个请求在调用者的参数之后附上
 * 登录用户的身份 userid、sid、enterpriseid。身份在创建时读取，退出登录时reSetInstance()
 */
public class PrivateBasicHttpHelper {

	private static PrivateBasicHttpHelper helper;

	private final HttpUtils httpUtils = new HttpUtils();
	private final String userId;
	private final String sId;
	private final String enterpriseId;

	private PrivateBasicHttpHelper() {
		userId = GetUserInfoForNew.getUserId();
		if (TextUtils.isEmpty(userId)) {
			// Without a user id, the session fields are left empty instead of being read.
			sId = "";
			enterpriseId = "";
		} else {
			sId = GetUserInfoForNew.getSId();
			enterpriseId = GetUserInfoForNew.getEnterpriseid();
		}
	}

	/** 未登录时不保留实例，登录后再取即带上身份 */
	public static synchronized PrivateBasicHttpHelper getHelper(Context context) {
		if (helper == null || TextUtils.isEmpty(helper.userId)) {
			helper = new PrivateBasicHttpHelper();
		}
		return helper;
	}

	public static synchronized void reSetInstance() {
		helper = null;
	}

	/**
	 * 发送请求，并以flag登记到HttpRequestSingleton（同名的旧请求被取消）
	 */
	public <T> void requestPostHandler(String flag, String url, RequestParams params, RequestCallBack<T> callBack) {
		HttpHandler<T> handler = httpUtils.send(HttpMethod.POST, url, withIdentity(params), callBack);
		HttpRequestSingleton.getInstance().addHttpHandler(flag, handler);
	}

	public <T> void requestPost(String url, RequestParams params, RequestCallBack<T> callBack) {
		// Unlike requestPostHandler, this request is not registered, so it cannot be looked up by
		// flag.
		httpUtils.send(HttpMethod.POST, url, withIdentity(params), callBack);
	}

	private RequestParams withIdentity(RequestParams params) {
		// A null params gets a fresh object, so the identity fields are still sent.
		if (params == null) {
			params = new RequestParams();
		}
		// The fields are added to the caller's own params object, so sending the same object twice
		// adds them again.
		params.addBodyParameter("userid", userId);
		params.addBodyParameter("sid", sId);
		params.addBodyParameter("enterpriseid", enterpriseId);
		return params;
	}
}
