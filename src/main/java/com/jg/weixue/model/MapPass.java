/*
 * Carries the page order map of a course (page id -> position, from TreeSource.xml) to the pager
 * adapter.
 */
package com.jg.weixue.model;

import java.util.Map;

public class MapPass {
	private Map<String, Integer> map;

	public Map<String, Integer> getMap() {
		return map;
	}
	public void setMap(Map<String, Integer> map) {
		this.map = map;
	}
}
