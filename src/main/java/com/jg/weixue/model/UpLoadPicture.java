/*
 * One picture to upload with a share or comment: its file name and its compressed content, sent
 * as JSON {picturename, picture}.
 */
package com.jg.weixue.model;

public class UpLoadPicture {
	private String picturename;
	private String picture;

	public void setPicturename(String picturename) {
		this.picturename = picturename;
	}
	public void setPicture(String picture) {
		this.picture = picture;
	}
}
