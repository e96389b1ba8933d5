/*
 * A search history row kept in the local database: the searched text and the kind of search
 * ("SearchFragment" or "SearchShareFragment"); rows are listed in id order.
 */
package com.jg.weixue.model;

import com.XUtils.db.annotation.Id;

public class History {
	@Id
	private int id;
	private String text;
	private String type;

	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public void setType(String type) {
		this.type = type;
	}
}
