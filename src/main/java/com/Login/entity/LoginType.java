/*
 * Stored row recording how the current user logged in.
 */
package com.Login.entity;

import com.XUtils.db.annotation.Id;

/**
 * 登录类型：1、三方登录用户；2、授权登录用户
 */
public class LoginType {

	/**
	 * Primary key for DbUtils; the shown callers clear the table before saving, which leaves a
	 * single row.
	 */
	@Id
	private int id;
	private int type;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
