/*
 * Carries one photo's path and checked flag; being Serializable lets it travel in Intent extras.
 */
package com.CytaRa.model;

import java.io.Serializable;

/**
 * 一张照片：原图路径（本地文件路径或网络地址）和是否被选中
 */
public class PhotoModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String originalPath;
	private boolean isChecked;

	public PhotoModel() {
	}

	public PhotoModel(String originalPath) {
		this.originalPath = originalPath;
	}

	public String getOriginalPath() {
		return originalPath;
	}

	public void setOriginalPath(String originalPath) {
		this.originalPath = originalPath;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	/** 同一路径即同一张照片，选择列表据此去重和移除 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof PhotoModel))
			return false;
		String other = ((PhotoModel) o).originalPath;
		// Only the path is compared and the checked flag is ignored, so a checked copy equals an
		// unchecked one; two null paths count as equal.
		return originalPath == null ? other == null : originalPath.equals(other);
	}

	@Override
	public int hashCode() {
		// Matches equals: the same path gives the same hash, and a null path gives 0.
		return originalPath == null ? 0 : originalPath.hashCode();
	}
}
