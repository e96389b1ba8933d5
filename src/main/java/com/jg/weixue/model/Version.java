/*
 * Plain holder for a version number with a name and a URL; unlike the other models it is not
 * Serializable.
 */
package com.jg.weixue.model;

public class Version {

	/**
	 * Stored as an int, so two versions compare numerically.
	 */
	private int Version;
	private String Name;
	private String URL;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getURL() {
		return URL;
	}

	public void setURL(String uRL) {
		URL = uRL;
	}

	public int getVersion() {
		return Version;
	}

	public void setVersion(int version) {
		Version = version;
	}

}
