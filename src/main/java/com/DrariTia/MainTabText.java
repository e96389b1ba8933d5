/*
 * Holds info text and share text in one lazily created instance shared across the process. After
 * resetInstance, the next getInstance returns a new object whose strings are null until set again.
 */
package com.DrariTia;

public class MainTabText {
	
	private static volatile MainTabText instance = null;
	
	private String infoTxt;
	private String shareTxt;
	
	public static MainTabText getInstance() {
		if(instance == null) {
			synchronized(MainTabText.class) {
				if(instance == null) {
					instance = new MainTabText();
				}					
			}
		}
		return instance;
	}
	
	public String getInfoTxt() {
		return infoTxt;
	}

	public void setInfoTxt(String infoTxt) {
		this.infoTxt = infoTxt;
	}

	public String getShareTxt() {
		return shareTxt;
	}

	public void setShareTxt(String shareTxt) {
		this.shareTxt = shareTxt;
	}

	/**
	 * Callers still holding the old object keep using it.
	 */
	public void resetInstance() {
		instance = null;
	}
	
}
