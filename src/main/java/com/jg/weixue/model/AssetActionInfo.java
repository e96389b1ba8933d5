/*
 * Serializable record of one asset action, pairing a main event title and a sub-title with a time
 * and an asset name, all kept as plain strings.
 */
package com.jg.weixue.model;

import java.io.Serializable;

public class AssetActionInfo implements Serializable{
	/**
	 * Changing this fixed id makes instances serialized with the current value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1375020617225289170L;
	private String assetEvent; //操作事件主标题
     private String assetAction;   //操作子标题
     /**
      * The time is kept as text exactly as supplied; nothing here parses or formats it.
      */
     private String time;
     private String AssetName;
     
	public String getAssetEvent() {
		return assetEvent;
	}
	public void setAssetEvent(String assetEvent) {
		this.assetEvent = assetEvent;
	}
	public String getAssetAction() {
		return assetAction;
	}
	public void setAssetAction(String assetAction) {
		this.assetAction = assetAction;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getAssetName() {
		return AssetName;
	}
	public void setAssetName(String assetName) {
		AssetName = assetName;
	}
    
     
}
