/*
 * Serializable model of one picture or file entry from the server. Its id, storage URL, default
 * flag, name, link and text are all strings, and an Error field carries a server error message.
 */
package com.jg.weixue.model;

import java.io.Serializable;

public class Picture implements Serializable {

	private static final long serialVersionUID = -6576182897164304839L;
	private String PictureId;// 文件的ID
	private String PictureUrl; // 文件的存储地址
	/**
	 * DefaultPicture is text, so callers compare it as a string rather than testing a boolean.
	 */
	private String DefaultPicture; // 是否为默认的的文件，用来标记当前文件的访问状态是否可用
	private String Picture; // 文件的名字
	private String Link; // 文件的链接
	private String PictureText; // 文件名字
	private String Error; // 服务器的错误

	public String getError() {
		return Error;
	}

	public void setError(String error) {
		Error = error;
	}

	public String getPicture() {
		return Picture;
	}

	public void setPicture(String picture) {
		Picture = picture;
	}

	public String getPictureId() {
		return PictureId;
	}

	public void setPictureId(String pictureId) {
		PictureId = pictureId;
	}

	public String getDefaultPicture() {
		return DefaultPicture;
	}

	public void setDefaultPicture(String defaultPicture) {
		DefaultPicture = defaultPicture;
	}

	public String getPictureUrl() {
		return PictureUrl;
	}

	public void setPictureUrl(String pictureUrl) {
		PictureUrl = pictureUrl;
	}

	public String getLink() {
		return Link;
	}

	public void setLink(String link) {
		Link = link;
	}

	public String getPictureText() {
		return PictureText;
	}

	public void setPictureText(String pictureText) {
		PictureText = pictureText;
	}

	@Override
	public String toString() {
		// The output begins with the label Pictrue rather than the class name, so log searches
		// must match that spelling.
		return "Pictrue [PictureId=" + PictureId + ", PictureUrl="
				+ PictureUrl + ", DefaultPicture=" + DefaultPicture
				+ ", Picture=" + Picture + ", Link=" + Link + ", PictureText="
				+ PictureText + ", Error=" + Error + "]";
	}

}
