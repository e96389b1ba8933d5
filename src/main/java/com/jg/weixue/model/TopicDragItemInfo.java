/*
 * Serializable draggable item of a drag-match quiz: its id and the text shown on it.
 */
package com.jg.weixue.model;

import java.io.Serializable;

public class TopicDragItemInfo implements Serializable{
	private static final long serialVersionUID = -4479170384621987511L;
	private String id;
	private String text;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
}
