/*
 * Serializable record holding one boolean flag under an @Id string key, which starts at a fixed
 * default so each new instance shares the same key unless setId changes it.
 */
package com.Login.entity;

import com.XUtils.db.annotation.Id;

import java.io.Serializable;

public class FirstLoginEntity implements Serializable {

	private static final long serialVersionUID = -998556111232177000L;

	@Id
	private String Id = "222";
	private boolean isFirst;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		this.Id = id;
	}

	public boolean isFirst() {
		return isFirst;
	}

	public void setFirst(boolean isFirst) {
		this.isFirst = isFirst;
	}
}
