/*
 * Serializable timeline entry (timeLineItemInfo) of a page element; the parser stores each of its
 * child tags through setIsVisible.
 */
package com.jg.weixue.model;

import java.io.Serializable;

public class TimeLineItemInfo implements Serializable{
	private static final long serialVersionUID = 5563203348271610929L;
	private String isVisible;

	public void setIsVisible(String isVisible) {
		this.isVisible = isVisible;
	}
}
