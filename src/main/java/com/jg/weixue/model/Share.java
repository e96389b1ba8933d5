/*
 * Serializable record of one shared post: its product, title, content, author names and avatar
 * link, attached pictures, review count, solve state, upvote data and the ShareReply list of
 * replies. Fields are only set and read through plain accessors, and nothing is computed or
 * validated here. toString prints part of the fields for logging.
 */
package com.jg.weixue.model;

import java.io.Serializable;
import java.util.List;

public class Share implements Serializable{


	private static final long serialVersionUID = 1L;
	/**
	 * Static string equal to the class name; it shares the name Share with the class but is a
	 * separate constant member.
	 */
	public static final String Share = "Share";
	private String Id;
	private String ProductId;
	private String ShareTitle;
	private String ShareContent;
	private String ProductName;
	private String ShareByUserName;
	private String NickName;
	private String ShareByUserNameUrl;
	/**
	 * Null until setSharePictures is called; the getter returns the stored list itself, so changes
	 * made through it show up on this object.
	 */
	private List<Picture> SharePictures;
	/**
	 * The only numeric field; other counts such as upvote are held as strings.
	 */
	private int SubShareReviewCount;
	private String CreateTime;
	private String SolveState;
	/**
	 * An error message is stored as data rather than thrown, so callers check it after the object
	 * is filled.
	 */
	private String Error;
	private String customerid;
	private String shareisupvote;
	private String CommentText;
	
	
	public String getCommentText() {
		return CommentText;
	}
	public void setCommentText(String commentText) {
		CommentText = commentText;
	}
	public String getNickName() {
		return NickName;
	}
	public void setNickName(String nickName) {
		NickName = nickName;
	}
	/**
	 * Held as text, so any counting or comparison needs the caller to parse it first.
	 */
	private String upvote;   //点赞数
	
	/**
	 * Replies to this share; null until setReviewcontent is called, and the getter hands back the
	 * stored list itself.
	 */
	private List<ShareReply> reviewcontent;
	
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
	public List<ShareReply> getReviewcontent() {
		return reviewcontent;
	}
	public void setReviewcontent(List<ShareReply> reviewcontent) {
		this.reviewcontent = reviewcontent;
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
	public String getSolveState() {
		return SolveState;
	}
	public void setSolveState(String solveState) {
		SolveState = solveState;
	}
	
	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
	public String getProductId() {
		return ProductId;
	}
	public void setProductId(String productId) {
		ProductId = productId;
	}
	public String getShareTitle() {
		return ShareTitle;
	}
	public void setShareTitle(String shareTitle) {
		ShareTitle = shareTitle;
	}
	public String getShareContent() {
		return ShareContent;
	}
	public void setShareContent(String shareContent) {
		ShareContent = shareContent;
	}
	public String getShareByUserName() {
		return ShareByUserName;
	}
	public void setShareByUserName(String shareByUserName) {
		ShareByUserName = shareByUserName;
	}
	
	public String getShareByUserNameUrl() {
		return ShareByUserNameUrl;
	}
	public void setShareByUserNameUrl(String shareByUserNameUrl) {
		ShareByUserNameUrl = shareByUserNameUrl;
	}
	public List<Picture> getSharePictures() {
		return SharePictures;
	}
	public void setSharePictures(List<Picture> sharePictures) {
		SharePictures = sharePictures;
	}

	public int getSubShareReviewCount() {
		return SubShareReviewCount;
	}
	public void setSubShareReviewCount(int subShareReviewCount) {
		SubShareReviewCount = subShareReviewCount;
	}
	public String getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public String getProductName() {
		return ProductName;
	}
	public void setProductName(String productName) {
		ProductName = productName;
	}
	/**
	 * Leaves out NickName, customerid, shareisupvote, upvote and reviewcontent, so those never
	 * appear in the output; a new field shows up here only if it is added to this string.
	 */
	@Override
	public String toString() {
		return "Share{" +
				"Id='" + Id + '\'' +
				", ProductId='" + ProductId + '\'' +
				", ShareTitle='" + ShareTitle + '\'' +
				", ShareContent='" + ShareContent + '\'' +
				", ProductName='" + ProductName + '\'' +
				", ShareByUserName='" + ShareByUserName + '\'' +
				", ShareByUserNameUrl='" + ShareByUserNameUrl + '\'' +
				", SharePictures=" + SharePictures +
				", SubShareReviewCount=" + SubShareReviewCount +
				", CreateTime='" + CreateTime + '\'' +
				", SolveState='" + SolveState + '\'' +
				", CommentText='" + CommentText + '\'' +
				", Error='" + Error + '\'' +
				'}';
	}
}
