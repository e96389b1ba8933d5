/*
 * Serializable record of one reply to a share: author names, content, customer id, creation time,
 * avatar link, best-answer and own-review flags, upvote data and an error message. Besides the
 * accessors it carries static constants: two result codes and an array of two style resource ids.
 * toString prints only part of the fields.
 */
package com.jg.weixue.model;

import com.jg.weixue.R;

import java.io.Serializable;

public class ShareReply implements Serializable{

	private static final long serialVersionUID = 5807531166995956777L;
	public static final String ShareReply = "ShareReply";
	/**
	 * Result codes where 1 means fail and 0 means success; callers compare against these constants
	 * instead of the bare numbers.
	 */
	public static final int GetRelaysFail = 1;
	public static final int GetRelaysSucc = 0;
	
	/**
	 * Index 0 is the reply person name style and index 1 the reply content style, both from
	 * R.style, so callers that pick a style by position depend on this order.
	 */
	public static final int[] styles = {R.style.replyPersonNameStyle,R.style.replyContentStyle};
	
	private String Id;
    private String ShareByUserName;  
    private String ShareContent;
    private String UserName;
    private String NickName;   
	private String customerid;
	private String Error;
	
	private String CreateTime;
	private String UserImageUrl;
	
	// 是否已经选为最佳答案
	private String BestAnswer; 
	/**
	 * Kept as a String, like BestAnswer, so any check on it is a text comparison rather than a
	 * boolean test.
	 */
	private String IsMyReview; 
	
	private String shareisupvote;
	
	/**
	 * Held as text like the upvote field in Share, so callers parse it before doing arithmetic.
	 */
	private String upvote;   //点赞数
	
	

	public String getUpvote() {
		return upvote;
	}
	public void setUpvote(String upvote) {
		this.upvote = upvote;
	}
	public String getShareisupvote() {
		return shareisupvote;
	}
	public void setShareisupvote(String shareisupvote) {
		this.shareisupvote = shareisupvote;
	}
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	public String getNickName() {
		return NickName;
	}
	public void setNickName(String nickName) {
		NickName = nickName;
	}
	public String getCustomerid() {
		return customerid;
	}
	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}
	public String getError() {
		return Error;
	}
	public void setError(String error) {
		Error = error;
	}
	public String getIsMyReview() {
		return IsMyReview;
	}
	public void setIsMyReview(String isMyReview) {
		IsMyReview = isMyReview;
	}
	public String getBestAnswer() {
		return BestAnswer;
	}
	public void setBestAnswer(String bestAnswer) {
		BestAnswer = bestAnswer;
	}
	public String getUserImageUrl() {
		return UserImageUrl;
	}
	public void setUserImageUrl(String userImageUrl) {
		UserImageUrl = userImageUrl;
	}
	public String getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}
	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
	public String getShareByUserName() {
		return ShareByUserName;
	}
	public void setShareByUserName(String shareByUserName) {
		ShareByUserName = shareByUserName;
	}
	public String getShareContent() {
		return ShareContent;
	}
	public void setShareContent(String shareContent) {
		ShareContent = shareContent;
	}
	
	/**
	 * Omits UserName, NickName, customerid, shareisupvote and upvote from the output.
	 */
	@Override
	public String toString() {
		
		return "ShareReply [Id=" + Id + ", ShareByUserName=" + ShareByUserName
				+ ", ShareContent=" + ShareContent + ", CreateTime="
				+ CreateTime + ", UserImageUrl=" + UserImageUrl + ", BestAnswer="
				+ BestAnswer + ", IsMyReview=" + IsMyReview + ", Error="
				+ Error + "]";
	}
	
	
}
