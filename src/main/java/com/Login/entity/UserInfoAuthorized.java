/*
 * Serializable user profile that the XUtils database layer stores by a string key, alongside name,
 * picture address, company, department and job fields plus a session value, password and phone.
 * Every field is a plain String except one boolean, and each is exposed through a getter and
 * setter pair that just reads or writes it, with no checks or conversion. The field set matches
 * UserInfoThirdLogin field for field; only the class and its serialVersionUID differ, so the two
 * kinds of record stay distinct when stored or serialized.
 */
package com.Login.entity;

import com.XUtils.db.annotation.Id;
import com.XUtils.db.annotation.NoAutoIncrement;

import java.io.Serializable;

public class UserInfoAuthorized implements Serializable {

	/**
	 * Fixed so that serialized copies still read back after compatible changes to the class; it
	 * must differ from UserInfoThirdLogin's value.
	 */
	private static final long serialVersionUID = -1116117913432257778L;

	private String NickName;
	/**
	 * 获取或设置用户状态。
	 */
	private String UserState;
	private String CompanyName;

	/**
	 * UserId is the primary key, so it must be set before the record is saved; two records with
	 * the same UserId share one key.
	 */
	@Id
	//设置了这个标签的属性，它的字段值就不会自增
	@NoAutoIncrement
	private String UserId;
	
	/**
	 * Five picture-address and name strings declared together; each starts as null until its
	 * setter is called.
	 */
	private String UserName,TrueName,UserUrl,DefaultUserUrl,BigUserUrl;
	
	private String SId;

	private String Enterpriseid;
	
	private String Pwd; 
	
	private String Phone; 
	
	private String DepartmentName;
	private String JobName;

	private String EpsName;

	public String getNickName() {
		return NickName;
	}

	public void setNickName(String nickName) {
		NickName = nickName;
	}

	public String getUserState() {
		return UserState;
	}

	public void setUserState(String userState) {
		UserState = userState;
	}

	public String getCompanyName() {
		return CompanyName;
	}

	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}

	public String getUserId() {
		return UserId;
	}
	
	public void setUserId(String userId) {
		UserId = userId;
	}
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}

	
	public String getTrueName() {
		return TrueName;
	}

	public void setTrueName(String trueName) {
		TrueName = trueName;
	}

	public String getUserUrl() {
		return UserUrl;
	}

	public void setUserUrl(String userUrl) {
		UserUrl = userUrl;
	}

	public String getDefaultUserUrl() {
		return DefaultUserUrl;
	}

	public void setDefaultUserUrl(String defaultUserUrl) {
		DefaultUserUrl = defaultUserUrl;
	}

	public String getBigUserUrl() {
		return BigUserUrl;
	}

	public void setBigUserUrl(String bigUserUrl) {
		BigUserUrl = bigUserUrl;
	}

	public String getSId() {
		return SId;
	}

	public void setSId(String sId) {
		SId = sId;
	}

	public String getEnterpriseid() {
		return Enterpriseid;
	}

	/**
	 * The parameter's spelling differs from the field's, so this.Enterpriseid is written out in
	 * full to assign the field.
	 */
	public void setEnterpriseid(String enterpriseId) {
		this.Enterpriseid = enterpriseId;
	}

	public String getPwd() {
		return Pwd;
	}

	public void setPwd(String pwd) {
		this.Pwd = pwd;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		this.Phone = phone;
	}

	public String getDepartmentName() {
		return DepartmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.DepartmentName = departmentName;
	}

	public String getJobName() {
		return JobName;
	}

	public void setJobName(String jobName) {
		this.JobName = jobName;
	}

	public String getEpsName() {
		return EpsName;
	}

	public void setEpsName(String epsName) {
		this.EpsName = epsName;
	}

	/**
	 * Defaults to false until set; it is the only non-String field in the record.
	 */
	private boolean ShowExamReport;
	/**
	 * Holds an error text carried with the record; it stays null when nothing sets it.
	 */
	private String Error;

	public boolean isShowExamReport() {
		return ShowExamReport;
	}

	public void setShowExamReport(boolean showExamReport) {
		this.ShowExamReport = showExamReport;
	}

	public String getError() {
		return Error;
	}

	public void setError(String error) {
		Error = error;
	}
}
