/*
 * Stores the signed-in user's profile in the SharedPreferences file "user_info", one key per
 * field. Each setter commits its own change synchronously. setUserInfo and getUserInfo copy a
 * whole UserInfo in and out field by field. clear wipes every key. The preferences handle is
 * static and is set again by every constructor call, so all instances read and write one shared
 * file.
 */
package com.Mivozo.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.jg.weixue.model.UserInfo;

@SuppressLint("NewApi")
public class GetUserInfo {
	private static GetUserInfo instance = null;
	/**
	 * Static and shared by all instances; each new GetUserInfo replaces it with one from its own
	 * context.
	 */
	private static SharedPreferences preferences;

	/**
	 * Only the first caller's context builds the singleton; later contexts are ignored.
	 */
	public static GetUserInfo getInstance(Context context){
		if (instance == null) {
			instance = new GetUserInfo(context);
		}
		return instance;
	}
	
	public GetUserInfo(Context context) {
		// Mode 0 is Context.MODE_PRIVATE.
		preferences = context.getSharedPreferences("user_info", 0);
	}
	
	public Boolean isShowExamReport(){
		// Returns false when the key has never been set.
		return preferences.getBoolean("ShowExamReport", false);
	}
	
	public void setShowExamReport(Boolean ShowExamReport){
		Editor edit = preferences.edit();
		edit.putBoolean("ShowExamReport", ShowExamReport);
		// commit writes to disk before returning and reports success as a boolean, which is not
		// used here.
		edit.commit();
	}
	
	public String getDepartmentName(){
		// Returns null when the key has never been set; the other String getters behave the same
		// way.
		return preferences.getString("DepartmentName", null);
	}
	
	public void setDepartmentName(String DepartmentName){
		Editor edit = preferences.edit();
		edit.putString("DepartmentName", DepartmentName);
		edit.commit();
	}
	
	public  String getPassword(){
		return preferences.getString("Password", null);
	}
	
	public void setPassword(String Password){
		Editor edit = preferences.edit();
		edit.putString("Password", Password);
		edit.commit();
	}
	
	public  String getEpsName(){
		return preferences.getString("EpsName", null);
	}
	
	public void setEpsName(String EpsName){
		Editor edit = preferences.edit();
		edit.putString("EpsName", EpsName);
		edit.commit();
	}
	
	public  String getUserName(){
		return preferences.getString("UserName", null);
	}
	
	public void setUserName(String UserName){
		Editor edit = preferences.edit();
		edit.putString("UserName", UserName);
		edit.commit();
	}
	
	public  String getEmail(){
		return preferences.getString("Email", null);
	}
	
	public void setEmail(String email){
		Editor edit = preferences.edit();
		edit.putString("Email", email);
		edit.commit();
	}

	/**
	 * Stored under the key "id"; setUserInfo fills it from UserInfo.getUserId.
	 */
	public  void setUId(String uid) {
		Editor edit = preferences.edit();
		edit.putString("id", uid);
		edit.commit();
	}
	
	public  String getUId(){
		return preferences.getString("id", null);
	}
	
	//名字
	public  void setTrueName(String trueName) {
		Editor edit = preferences.edit();
		edit.putString("trueName", trueName);
		edit.commit();
	}
	
	public  String getTrueName(){
		return preferences.getString("trueName", null);
	}
	
	public  void setUserState(String userState) {
		Editor edit = preferences.edit();
		edit.putString("UserState", userState);
		edit.commit();
	}
	
	public  String getUserState(){
		return preferences.getString("UserState", null);
	}
	
	/**
	 * Key "UserImg" is filled from UserInfo.getUserUrl, and getUserInfo maps it back to
	 * setUserUrl.
	 */
	public  void setUserImg(String userImg) {
		Editor edit = preferences.edit();
		edit.putString("UserImg", userImg);
		edit.commit();
	}
	
	public  String getUserImg(){
		return preferences.getString("UserImg", null);
	}
	
	/**
	 * Integral and balance are kept as strings exactly as given, with no number parsing.
	 */
	public  void setIntegral(String Integral) {
		Editor edit = preferences.edit();
		edit.putString("Integral", Integral);
		edit.commit();
	}
	
	public  String getIntegral(){
		return preferences.getString("Integral", null);
	}
	
	public  void setbalance(String balance) {
		Editor edit = preferences.edit();
		edit.putString("balance", balance);
		edit.commit();
	}
	
	public  String getbalance(){
		return preferences.getString("balance", null);
	}
	
	
	public  void setFirstEntry(boolean firstEntry) {
		Editor edit = preferences.edit();
		edit.putBoolean("firstEntry", firstEntry);
		edit.commit();
	}

	public boolean getFirstEntry(){
		// The default is true, so a fresh install, or a file after clear(), reports a first entry.
		return preferences.getBoolean("firstEntry",true);
	}
	
	public  void setSId(String sid) {
		Editor edit = preferences.edit();
		edit.putString("SId", sid);
		edit.commit();
	}
	
	public  String getSId(){
		return preferences.getString("SId", null);
	}
	
	public void setPhone(String phone){
		Editor edit = preferences.edit();
		edit.putString("Phone", phone);
		edit.commit();
	}
	
	public String getPhone(){
		return preferences.getString("Phone", null);
	}
	
	
	
	
	public void setUserDefaultUrl(String defaultUserUrl){
		Editor edit = preferences.edit();
		edit.putString("userDefaultUrl", defaultUserUrl);
		edit.commit();
	}
	
	
	public String getUserDefaultUrl(){
		return preferences.getString("userDefaultUrl", null);
	}
	
	public void setUserBigUrl(String userBigUrl){
		Editor edit = preferences.edit();
		edit.putString("UserBigUrl", userBigUrl);
		edit.commit();
	}
	
	
	public String getUserBigUrl(){
		return preferences.getString("UserBigUrl", null);
	}
	
	
	public void setEnterpriseid(String enterpriseid){
		Editor edit = preferences.edit();
		edit.putString("Enterpriseid", enterpriseid);
		edit.commit();
	}
	
	
	public String getEnterpriseid(){
		return preferences.getString("Enterpriseid", null);
	}
	

	/**
	 * Calls 17 setters, each with its own commit; an exception partway leaves the earlier fields
	 * already written.
	 */
	public void setUserInfo(UserInfo info){
		setTrueName(info.getTrueName());
		setEnterpriseid(info.getEnterpriseid());
		setUserState(info.getUserState());
		setUId(info.getUserId());
		setUserName(info.getUserName());
		setPassword(info.getPassword());
		setIntegral(info.getIntegral());
		setbalance(info.getBalance());
		setEmail(info.getEmail());
		setUserImg(info.getUserUrl());
		
		setSId(info.getSId());
	    setEpsName(info.getEpsName());
	    setUserBigUrl(info.getBigUserUrl());
	    setUserDefaultUrl(info.getDefaultUserUrl());
	    setPhone(info.getPhone());
	   
	    setShowExamReport(info.isShowExamReport());
	    setDepartmentName(info.getDepartmentName());
	}
	
	/**
	 * firstEntry is not copied into the returned UserInfo.
	 */
	public UserInfo getUserInfo(){
		UserInfo mUserInfo = new UserInfo();
		
		mUserInfo.setDefaultUserUrl(getUserDefaultUrl());
		mUserInfo.setPhone(getPhone());
		mUserInfo.setTrueName(getTrueName());
		mUserInfo.setBigUserUrl(getUserBigUrl());
		mUserInfo.setUserState(getUserState());
		mUserInfo.setUserId(getUId());
		mUserInfo.setUserName(getUserName());
		mUserInfo.setPassword(getPassword());
		mUserInfo.setIntegral(getIntegral());
		mUserInfo.setBalance(getbalance());
		mUserInfo.setEmail(getEmail());
		mUserInfo.setUserUrl(getUserImg());
		mUserInfo.setSId(getSId());
		mUserInfo.setEnterpriseid(getEnterpriseid());
		mUserInfo.setEpsName(getEpsName());
		
		mUserInfo.setShowExamReport(isShowExamReport());
		mUserInfo.setDepartmentName(getDepartmentName());
		return mUserInfo;
	}
	
	public void clear(){
		Editor edit = preferences.edit();
		// Also removes firstEntry, so getFirstEntry goes back to its default of true.
		edit.clear();
		edit.commit();
	}

}
