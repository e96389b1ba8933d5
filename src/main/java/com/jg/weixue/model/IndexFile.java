/*
 * One packed file listed in a .jgc index: its name and length in bytes.
 */
package com.jg.weixue.model;

public class IndexFile {
	private String name;
	private int length;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getLength() {
		return length;
	}
	public void setLength(int length) {
		this.length = length;
	}
}
