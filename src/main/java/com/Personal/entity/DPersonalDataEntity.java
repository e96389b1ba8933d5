/*
 * Serializable record of one user's profile as parsed from the personal-info JSON, including the
 * avatar URL and nickname. PersonalDataRequestCallBack treats a non-empty Error as a failed reply.
 * The avatar preview reads getUserUrl. The entity also travels inside a Bundle, which is why it
 * implements Serializable.
 */
package com.Personal.entity;

import com.XUtils.db.annotation.Id;

import java.io.Serializable;

public class DPersonalDataEntity implements Serializable {
	/**
	 * The Id annotation from the XUtils db package marks this field as the record's key for that
	 * database layer.
	 */
	@Id
	private String Id;

	private String wrId;

	private String UserUrl;

	private String Name;

	private String Phone;

	private String schoolName;

	private String postionName;

	private String NickName;

	private String JobName;
	private String Error;

	/**
	 * The WRId accessors read and write the field wrId, whose capitalisation differs from the
	 * accessor names.
	 */
	public String getWRId() {
		return wrId;
	}

	public void setWRId(String wrId) {
		this.wrId = wrId;
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getUserUrl() {
		return UserUrl;
	}

	public void setUserUrl(String userUrl) {
		UserUrl = userUrl;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public String getPostionName() {
		return postionName;
	}

	public void setPostionName(String postionName) {
		this.postionName = postionName;
	}

	public String getNickName() {
		return NickName;
	}

	public void setNickName(String nickName) {
		this.NickName = nickName;
	}

	public String getJobName() {
		return JobName;
	}

	public void setJobName(String jobName) {
		this.JobName = jobName;
	}

	public String getError() {
		return Error;
	}

	public void setError(String error) {
		this.Error = error;
	}

}
