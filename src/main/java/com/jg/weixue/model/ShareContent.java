/*
 * A new share (question) as sent to AppAddProductShare; Gson turns the field names into the
 * JSON keys of the request.
 */
package com.jg.weixue.model;

import java.util.List;

public class ShareContent {
	private String sharetitle;
	private String sharecontent;
	private String productid;
	private List<UpLoadPicture> pictures;
	private String customerid;
	private String sid;

	public String getSharetitle() {
		return sharetitle;
	}
	public void setSharetitle(String sharetitle) {
		this.sharetitle = sharetitle;
	}
	public String getSharecontent() {
		return sharecontent;
	}
	public void setSharecontent(String sharecontent) {
		this.sharecontent = sharecontent;
	}
	public void setProductid(String productid) {
		this.productid = productid;
	}
	public List<UpLoadPicture> getPictures() {
		return pictures;
	}
	public void setPictures(List<UpLoadPicture> pictures) {
		this.pictures = pictures;
	}
	public String getCustomerid() {
		return customerid;
	}
	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}
	public void setSid(String sid) {
		this.sid = sid;
	}
}
