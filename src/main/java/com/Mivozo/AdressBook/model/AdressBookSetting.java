/*
 * Database row keyed by the user id, which the caller supplies rather than having it generated,
 * and which holds the last contact sync time as a string; AdressBookFragment creates one with an
 * empty time when none is stored.
 */
package com.Mivozo.AdressBook.model;

import com.XUtils.db.annotation.Id;
import com.XUtils.db.annotation.NoAutoIncrement;

/**
 * 通讯录设置：每个登录用户上次同步通讯录的时间
 */
public class AdressBookSetting {
	@Id
	@NoAutoIncrement
	private String userId;
	private String lastRequestAdressBookTime;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getLastRequestAdressBookTime() {
		return lastRequestAdressBookTime;
	}

	public void setLastRequestAdressBookTime(String lastRequestAdressBookTime) {
		this.lastRequestAdressBookTime = lastRequestAdressBookTime;
	}
}
