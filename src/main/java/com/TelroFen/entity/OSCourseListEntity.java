/*
 * Serializable record for one school course, holding its product data, counts, vote state,
 * category, download paths and an error text behind plain accessors. The comment and introduction
 * fragments receive it as the "CourseEntity" argument. ProductId is sent as the product or main id
 * of the comment requests, and shorturl, when not empty, becomes the address the introduction page
 * loads. Most values, counts included, are Strings, while IsSerialize, ChapterNumber, the two vote
 * counts and type are ints that default to 0.
 */
package com.TelroFen.entity;

import com.XUtils.db.annotation.Id;

import java.io.Serializable;

/**
 * 我的学校课程
 */
public class OSCourseListEntity implements Serializable {

	/**
	 * ProductId is the annotated key and also the id from which the comment requests are built.
	 */
	@Id
	private String ProductId;
	private String ProductName;
	private String Score;
	private String Author; 
	private String ClickCount;
	private String Price;
	private String Url;//课程详情
	private String PictureUrl;
	private String Creator;
	private String ShortDescription;//简介
	private String ReviewCount; //评论人数
	private String browsenum;//阅读量
	private String shorturl;//课程介绍url
	private String sharecount;//转发量
	/**
	 * The two vote flags hold text rather than booleans, while the matching vote counts further
	 * down are ints.
	 */
	private String IsNoVote;//是否投反对票
	private String IsUpVote;//是否投赞成票
	private int IsSerialize; //0 为非连载  1为连载课程
	private int ChapterNumber;
	private int NoVote;//反对票数
	private int UpVote;//赞成票数
	private String CreateTime;
	private String categoryName;
	private String categoryId;
	
	private int type;
	private String error;
	/**
	 * Kept as a String like the other yes/no fields, unlike isClick, which is a real boolean.
	 */
	private String isCollection;//是否收藏
	private String BaiduPath;//百度路径
	private String BaiduPath_Short;//百度短路径
	private String downloadUserId;
	/**
	 * Every new record starts with isClick false; its accessors are named isClick and setClick
	 * rather than taking a get prefix.
	 */
	private boolean isClick = false;
	
	/**
	 * A fixed serialVersionUID lets serialized copies still deserialize after compatible changes
	 * to this class, instead of failing on a computed id mismatch.
	 */
	private static final long serialVersionUID = -998556949332177000L;
	
	public String getCreator() {
		return Creator;
	}
	public void setCreator(String creator) {
		Creator = creator;
	}
	
	public String getIsCollection() {
		return isCollection;
	}
	public void setIsCollection(String isCollection) {
		this.isCollection = isCollection;
	}
	public String getUrl() {
		return Url;
	}
	public void setUrl(String url) {
		Url = url;
	}
	public boolean isClick() {
		return isClick;
	}
	public void setClick(boolean isClick) {
		this.isClick = isClick;
	}
	public String getBaiduPath() {
		return BaiduPath;
	}
	public void setBaiduPath(String baiduPath) {
		BaiduPath = baiduPath;
	}
	public String getBaiduPath_Short() {
		return BaiduPath_Short;
	}
	public void setBaiduPath_Short(String baiduPath_Short) {
		BaiduPath_Short = baiduPath_Short;
	}
	public String getShortDescription() {
		return ShortDescription;
	}
	public void setShortDescription(String shortDescription) {
		ShortDescription = shortDescription;
	}
	public String getDownloadUserId() {
		return downloadUserId;
	}
	public void setDownloadUserId(String downloadUserId) {
		this.downloadUserId = downloadUserId;
	}
	public String getError() {
		return error;
	}
	public void setError(String error) {
		this.error = error;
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
	public String getScore() {
		return Score;
	}
	public void setScore(String score) {
		Score = score;
	}
	public String getAuthor() {
		return Author;
	}
	public void setAuthor(String author) {
		Author = author;
	}
	public String getClickCount() {
		return ClickCount;
	}
	public void setClickCount(String clickCount) {
		ClickCount = clickCount;
	}
	public String getPrice() {
		return Price;
	}
	public void setPrice(String price) {
		Price = price;
	}
	public String getPictureUrl() {
		return PictureUrl;
	}
	public void setPictureUrl(String pictureUrl) {
		PictureUrl = pictureUrl;
	}
	public String getReviewCount() {
		return ReviewCount;
	}
	public void setReviewCount(String reviewCount) {
		ReviewCount = reviewCount;
	}
	/**
	 * Returns 0 or 1 as described on the field; a record that never had it set reads 0, the
	 * non-serialized case.
	 */
	public int getIsSerialize() {
		return IsSerialize;
	}
	public void setIsSerialize(int isSerialize) {
		IsSerialize = isSerialize;
	}
	public String getBrowsenum() {
		return browsenum;
	}
	public void setBrowsenum(String browsenum) {
		this.browsenum = browsenum;
	}
	public String getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}
	public String getSharecount() {
		return sharecount;
	}
	public void setSharecount(String sharecount) {
		this.sharecount = sharecount;
	}
	public String getCategoryName() {
		return categoryName;
	}
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	public String getCategoryId() {
		return categoryId;
	}
	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}
	/**
	 * The introduction fragment loads this address in its WebView when it is not empty, and
	 * otherwise keeps its own default page.
	 */
	public String getShorturl() {
		return shorturl;
	}
	public void setShorturl(String shorturl) {
		this.shorturl = shorturl;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getNoVote() {
		return NoVote;
	}
	public void setNoVote(int noVote) {
		NoVote = noVote;
	}
	public int getChapterNumber() {
		return ChapterNumber;
	}
	public void setChapterNumber(int chapterNumber) {
		ChapterNumber = chapterNumber;
	}
	public String getIsUpVote() {
		return IsUpVote;
	}
	public void setIsUpVote(String isUpVote) {
		IsUpVote = isUpVote;
	}
	public String getIsNoVote() {
		return IsNoVote;
	}
	public void setIsNoVote(String isNoVote) {
		IsNoVote = isNoVote;
	}
	public int getUpVote() {
		return UpVote;
	}
	public void setUpVote(int upVote) {
		UpVote = upVote;
	}
}
