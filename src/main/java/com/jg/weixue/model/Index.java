/*
 * Index at the head of a .jgc course file: the packed files in order and the key.
 */
package com.jg.weixue.model;

import java.util.List;

public class Index {
	private List<IndexFile> files;
	private String key;

	public List<IndexFile> getFiles() {
		return files;
	}
	public void setFiles(List<IndexFile> files) {
		this.files = files;
	}
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
}
