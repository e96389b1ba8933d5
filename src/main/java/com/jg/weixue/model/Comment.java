/*
 * Serializable model of one user's comment on a product. It holds the user, the comment text and
 * the admin reply, a float rating, and the creation time as given by the server. Fields are plain
 * values with getters and setters that do no checking. customerid and Rating are declared below
 * their accessors, which Java allows.
 */
package com.jg.weixue.model;

import java.io.Serializable;

public class Comment implements Serializable {

	private static final long serialVersionUID = -6786300809478317733L;
	private String id; // 点评Id
	private String ProductId; // 产品Id
	private String ProductName; // 产品名字
	private String UserName; // 用户姓名
	private String UserImage; // 头像地址
	private String ReviewText; // 点评内容
	private String ReviewTextByAdmin; // 点评的回复
	private String CreateTime; // 点评建立时间
	private String Error;  // 微助手服务器得到的错误

	public String getCustomerid() {
		return customerid;
	}

	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}

	/**
	 * customerid is not part of the toString output.
	 */
	private String customerid;

	public String getError() {
		return Error;
	}

	public void setError(String error) {
		Error = error;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getProductId() {
		return ProductId;
	}

	public void setProductId(String productId) {
		ProductId = productId;
	}

	public String getProductName() {
		return ProductName;
	}

	public void setProductName(String productName) {
		ProductName = productName;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public String getUserImage() {
		return UserImage;
	}

	public void setUserImage(String userImage) {
		UserImage = userImage;
	}

	public String getReviewText() {
		return ReviewText;
	}

	public void setReviewText(String reviewText) {
		ReviewText = reviewText;
	}

	public String getReviewTextByAdmin() {
		return ReviewTextByAdmin;
	}

	public void setReviewTextByAdmin(String reviewTextByAdmin) {
		ReviewTextByAdmin = reviewTextByAdmin;
	}

	public float getRating() {
		return Rating;
	}

	public void setRating(float rating) {
		Rating = rating;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	/**
	 * Rating is the only numeric field and defaults to 0.0, so an unset rating cannot be told
	 * apart from a zero rating.
	 */
	private float Rating;

	@Override
	public String toString() {
		// Each field is concatenated directly, so a null value appears as the text null.
		return "Comment [id=" + id + ", ProductId=" + ProductId
				+ ", ProductName=" + ProductName + ", UserName=" + UserName
				+ ", UserImage=" + UserImage + ", ReviewText=" + ReviewText
				+ ", ReviewTextByAdmin=" + ReviewTextByAdmin + ", Rating="
				+ Rating + ", CreateTime=" + CreateTime +", Error=" + Error + "]";
	}

}
