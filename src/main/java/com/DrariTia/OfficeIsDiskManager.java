/*
 * Lazily created singleton holding one user id string. resetInstance discards it, so later
 * getInstance calls return a new object whose user id is null until setUserId is called.
 */
package com.DrariTia;

public class OfficeIsDiskManager {
	
	private static volatile OfficeIsDiskManager instance = null;
	
	private String userId;
	
	private OfficeIsDiskManager() { }
	
	public static OfficeIsDiskManager getInstance() {
		if(instance == null) {
			synchronized(OfficeIsDiskManager.class) {
				if(instance == null) {
					instance = new OfficeIsDiskManager();
				}
			}
		}
		return instance;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	public void resetInstance() {
		instance = null;
	}

}
