/*
 * Plain data holder for one asset resource entry, exposing each of its five text fields through a
 * getter and setter that do no checking.
 */
package com.jg.weixue.model;

import java.io.Serializable;

public class AssResInfo implements Serializable {
	private String ArId;
	private String AssetPath;
	/**
	 * Index and IsChecked are stored as text rather than numbers or flags, so callers must parse
	 * or compare them as strings.
	 */
	private String Index;
	private String IsChecked;
	private String AssetName;

	public String getArId() {
		return ArId;
	}

	public void setArId(String arId) {
		ArId = arId;
	}

	public String getAssetPath() {
		return AssetPath;
	}

	public void setAssetPath(String assetPath) {
		AssetPath = assetPath;
	}

	public String getIndex() {
		return Index;
	}

	public void setIndex(String index) {
		Index = index;
	}

	public String getIsChecked() {
		return IsChecked;
	}

	public void setIsChecked(String isChecked) {
		IsChecked = isChecked;
	}

	public String getAssetName() {
		return AssetName;
	}

	public void setAssetName(String assetName) {
		AssetName = assetName;
	}

}
