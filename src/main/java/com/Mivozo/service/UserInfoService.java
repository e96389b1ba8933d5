/*
 * Wraps account operations (login, third-party login, registration, password change and reset,
 * feedback, version lookup, email lookup and avatar upload) as SOAP calls through
 * HttpUtil.getSoap. Each method builds an ordered string map, serializes it with Gson into one
 * JSON argument under an operation-specific parameter name, and interprets the string reply. A
 * reply is read in one of three ways: into a model through a TypeToken subclass, as a JSON object
 * whose result, Error or url field replaces the raw text, or as the raw string itself. A null
 * reply yields null in every method except Rigister, which returns an empty string. The class
 * keeps no fields, so calls are independent.
 */
package com.Mivozo.service;

import android.util.Log;

import com.Mivozo.utils.HttpUtil;
import com.google.gson.Gson;
import com.jg.weixue.model.UserInfo;
import com.jg.weixue.model.Version;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoService {

	/**
	 * Returns the first UserInfo of an array reply. It returns null for a null reply, an empty
	 * array, or an object without a non-empty Error. An object with an Error yields a UserInfo
	 * carrying only that text.
	 */
	public UserInfo login(String username, String password) {
		Map<String, String> paramMap = new LinkedHashMap<String, String>();
		paramMap.put("password", password);
		paramMap.put("username", username);
		paramMap.put("enterpriseid", "100037");
		Gson gson = new Gson();
		String json = gson.toJson(paramMap);
		String result = HttpUtil.getSoap("AppLogin", "userInfo", json);

		UserInfo userInfo = null;
		if (result != null) {
			try {
				// new JSONArray throws JSONException for a non-array reply, which sends control to
				// the Error handling below.
				List<UserInfo> user = gson.fromJson(new JSONArray(result)
						.toString(), new LoginUserListType(this).getType());
				if (user != null && user.size() > 0) {
					userInfo = user.get(0);
				} else {
					userInfo = null;
				}
			}catch (JSONException e) {
				e.printStackTrace();
				try {
					// optString returns an empty string for a missing key, so an object without
					// Error leaves userInfo null. For example, {"Error":"bad"} instead yields a
					// UserInfo with error "bad".
					if(new JSONObject(result).optString("Error")==null||"".equals(new JSONObject(result).optString("Error")))
					{
						
					}else
					{
						userInfo=new UserInfo();
						userInfo.setError(new JSONObject(result).optString("Error"));
					}
				} catch (JSONException e1) {
					// The reply is neither an array nor an object, so the result stays null.
					userInfo=null;
					e1.printStackTrace();
				}
				
			}
		}
		return userInfo;
	}

	/**
	 * Maps the whole reply onto one UserInfo rather than taking the first element of an array as
	 * login does. A Gson parse exception here propagates to the caller.
	 */
	public UserInfo qqLogin(String otherLoginUserId, String token,String nickName, String headUrl) {
		Map<String, String> paramMap = new LinkedHashMap<String, String>();
		paramMap.put("openid", otherLoginUserId);
		paramMap.put("accesstokey", token);
		paramMap.put("nickname", nickName);
		paramMap.put("userimageurl", headUrl);
		Gson gson = new Gson();
		String json = gson.toJson(paramMap);
		String result = HttpUtil.getSoap("AppGetUserInfoByQQ", "qqinfo", json);

		UserInfo userInfo = null;
		if (result == null) {
			userInfo = null;
		} else {
			userInfo = gson.fromJson(result.toString(),
					new QqLoginUserType(this).getType());
		}
		return userInfo;
	}

	/**
	 * Registers through AppRegister, sending the msg argument under the email key, and returns the
	 * reply as a status code string.
	 */
	public String Rigister(String password, String username, String msg) {
		
		String uid="";
		Map<String,String> paramMap = new LinkedHashMap<String,String>();
		paramMap.put("password", password);
		paramMap.put("username", username);
		paramMap.put("email", msg);
		
		Gson gson=new Gson();
		String json=gson.toJson(paramMap);
		
		String result = HttpUtil.getSoap("AppRegister", "registerInfo", json);
		
		uid=result;
		// only the status codes 0-3 are passed on, anything else becomes empty
		if (uid == null || (!uid.equals("0") && !uid.equals("1") && !uid.equals("2") && !uid.equals("3"))) {
			uid="";
		}
		// uid is never null at this point, so the toString call in the log line cannot throw.
		Log.e("---uid---", "---"+uid.toString());
		return uid;
	}

	/**
	 * Changes the password. userId is sent as username and userID as userid.
	 */
	public String update(String userId, String userID, String sid,
			String oldPass, String confPass) {
		Map<String,String> paramMap = new LinkedHashMap<String,String>();
		paramMap.put("username", userId);
		paramMap.put("userid", userID);
		paramMap.put("sid", sid);
		paramMap.put("ordpassword", oldPass);
		paramMap.put("newpassword", confPass);
		
		Gson gson=new Gson();
		String json=gson.toJson(paramMap);
		
		String result = HttpUtil.getSoap("AppChangePassword", "userinfo", json);
		
		// The raw reply is returned when it is not a JSON object or lacks result. For example,
		// {"result":"1"} gives "1", while a plain "ok" gives "ok".
		String call=null; 
		if (result==null) {
			call=null;
		} else {
			call=result;
			try {
				JSONObject jo=new JSONObject(result.toString());
				if(jo.has("result")){
				call=	jo.getString("result");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return call;
	}

	/**
	 * Posts feedback. Error is checked after result, so when both keys are present Error wins. For
	 * example, {"result":"1","Error":"e"} returns "e".
	 */
	public String sendFeedBack( String sid,
			String context, String userInfo, String connectionWay) {
		String call=null;
		Map<String,String> paramMap = new LinkedHashMap<String,String>();
		paramMap.put("sid", sid);
		paramMap.put("content", context);
		paramMap.put("userid", userInfo);
		paramMap.put("contactway", connectionWay);
		
		Gson gson=new Gson();
		String json=gson.toJson(paramMap);
		
		String result = HttpUtil.getSoap("AppAddSuggest", "suggestinfo", json);
		
		if (result==null) {
			call=null;
		} else {
			call=result;
			try {
				JSONObject jo=new JSONObject(result.toString());
				if(jo.has("result")){
				call=	jo.getString("result");
				}
				if(jo.has("Error")){
					call=jo.getString("Error");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return call;
	}

	/**
	 * Requests a password reset by real name and phone, with username always sent empty. The reply
	 * is read the same way as in sendFeedBack.
	 */
	public String forgetPwd( String truename, String phone) {
		String call=null;
		Map<String,String> paramMap = new LinkedHashMap<String,String>();
		paramMap.put("username", "");
		paramMap.put("truename", truename);
		paramMap.put("userphone", phone);
		Gson gson=new Gson();
		String json=gson.toJson(paramMap);
		
		String result = HttpUtil.getSoap("AppForgetPassword", "emailinfo", json);
		
		if (result==null) {
			call=null;
		} else {
			call=result;
			try {
				JSONObject jo=new JSONObject(result.toString());
				if(jo.has("result")){
				call=	jo.getString("result");
				}
				if(jo.has("Error")){
					call=jo.getString("Error");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return call;
	}

	/**
	 * Calls the same AppRegister operation as Rigister but with truename and phone keys. The reply
	 * is read like sendFeedBack's rather than checked against status codes.
	 */
	public String freeExperience( String truename, String phone) {
		String call=null;
		Map<String,String> paramMap = new LinkedHashMap<String,String>();
		paramMap.put("truename", truename);
		paramMap.put("phone",phone);
		Gson gson=new Gson();
		String json=gson.toJson(paramMap);
		String result = HttpUtil.getSoap("AppRegister", "registerInfo", json);
		if (result==null) {
			call=null;
		} else {
			call=result;
			try {
				JSONObject jo=new JSONObject(result.toString());
				if(jo.has("result")){
				call=	jo.getString("result");
				}
				if(jo.has("Error")){
					call=jo.getString("Error");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return call;
	}

	/**
	 * Requests client info with a fixed clientid and maps an object reply onto a Version through
	 * VersionType.
	 */
	public Version updateVersion( ) {
		Map<String,String> paramMap=new LinkedHashMap<String,String>();
		
		paramMap.put("clientid", "2");
		Gson gson=new Gson();
		String json=gson.toJson(paramMap);
		String result = HttpUtil.getSoap("AppGetClientInfo", "clientinfo", json);
		
		Version version=null;
		// The literal reply anyType{} is treated like no reply and yields null.
		if (result == null || "anyType{}".equals(result)) {
			version = null;
		} else {
			version = gson.fromJson(result,new VersionType(this).getType());
		}
		
		return version;
	}

	/**
	 * Returns null for a null reply and a one-entry map whose result key holds a fixed message for
	 * anyType{}. Any other reply is parsed by Gson into a map.
	 */
	public Map<String, String> getEmailByUser(String userName) {
		Map<String,String> paramMap=new LinkedHashMap<String,String>();
		paramMap.put("user", userName);
		Gson gson=new Gson();
		String json=gson.toJson(paramMap);
		String result = HttpUtil.getSoap("AppGetEmailByUser", "userinfo", json);
		
		Map<String,String> map=null;
		if (result == null) {
			map =null;
		} else {
			// This HashMap is kept only in the anyType{} case; the Gson branch replaces it with
			// the parsed map.
			map = new HashMap<String,String>();
			if(result.equals("anyType{}")){
				map.put("result", "没有相关数据");
			}else{
				map= gson.fromJson(result,new EmailMapType(this).getType());
			}
		}
		return map;
	}

	/**
	 * Uploads an avatar, sending Fbase under the image key and name as filename. It returns the
	 * url field of an object reply, otherwise the raw reply.
	 */
	public String upLoadPictrue(String userId, String sid, String Fbase,
			String name) {
		Map<String,String> paramMap=new LinkedHashMap<String,String>();
		paramMap.put("userid", userId);
		paramMap.put("sid", sid);
		paramMap.put("image", Fbase);
		paramMap.put("filename", name);
		Gson gson=new Gson();
		String json=gson.toJson(paramMap);
		String result = HttpUtil.getSoap("AppUploadHeadPortrait", "userimage", json);
		
		String call=null;
		if (result==null) {
			call=null;
		} else {
			call=result;
			try {
				JSONObject jo=new JSONObject(result.toString());
				if(jo.has("url")){
				call=	jo.getString("url");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return call;
	}

}
