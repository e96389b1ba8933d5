/*
 * Serializable model of one product as received from the server, also used to track that product's
 * local download. Server values such as score, click count and price stay strings, while status
 * and progress are ints that change during a download. The Chapters list links the product to its
 * Chapter objects. downloadUserId records which user started the download, so records from
 * different users can be told apart. The Error field carries a server-side error message instead
 * of product data.
 */
package com.jg.weixue.model;

import com.XUtils.db.annotation.Id;

import java.io.Serializable;
import java.util.List;

public class Book implements Serializable {

	/**
	 * Changing this fixed id breaks deserialization of any instance serialized with the current
	 * value.
	 */
	private static final long serialVersionUID = -998556949332177047L;
	/**
	 * The db library's Id annotation makes ProductId the record key, so two books with the same
	 * ProductId are treated as the same record.
	 */
	@Id
	private String ProductId;  // 产品Id
	private String ProductName; //产品名字
	private String Score;  // 用户评分
	private String Author;  // 作者
	private String ClickCount; // 浏览次数
	private String Price;  //价格(多少钱)
	private String PictureUrl;   //图片的URL
	private String AuthorShortContent; //大纲
	/**
	 * status and progress both start at the int default 0 until a download sets them; Chapter
	 * starts its own status at -1 instead.
	 */
	private int status;   //下载的状态
	private int progress;  //下载进度
	private String ReviewCount; //评论总数
	private String type;
	private String ProductShortContent;  //大纲
	/**
	 * The setter stores the given list reference itself, so later changes to that list show
	 * through getChapters.
	 */
	private List<Chapter> Chapters;
	private int IsSerialize;
	private String ProductWebBoUrl;  //网页版地址
	private String downloadUserId; // 用来标识谁下载的这个产品
	private String Error;  // 微助手服务器的错误

	public String getDownloadUserId() {
		return downloadUserId;
	}

	public void setDownloadUserId(String downloadUserId) {
		this.downloadUserId = downloadUserId;
	}

	public String getError() {
		return Error;
	}

	public void setError(String error) {
		Error = error;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getReviewCount() {
		return ReviewCount;
	}

	public void setReviewCount(String reviewCount) {
		ReviewCount = reviewCount;
	}

	public String getAuthorShortContent() {
		return AuthorShortContent;
	}

	public void setAuthorShortContent(String authorShortContent) {
		AuthorShortContent = authorShortContent;
	}

	public String getProductShortContent() {
		return ProductShortContent;
	}

	public void setProductShortContent(String productShortContent) {
		ProductShortContent = productShortContent;
	}

	public List<Chapter> getChapters() {
		return Chapters;
	}

	public void setChapters(List<Chapter> chapters) {
		Chapters = chapters;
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

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	/**
	 * IsSerialize is an int flag; nothing here limits the values it can take.
	 */
	public int getIsSerialize() {
		return IsSerialize;
	}

	public void setIsSerialize(int isSerialize) {
		IsSerialize = isSerialize;
	}

	public String getProductWebBoUrl() {
		return ProductWebBoUrl;
	}

	public void setProductWebBoUrl(String productWebBoUrl) {
		ProductWebBoUrl = productWebBoUrl;
	}

	@Override
	public String toString() {
		// The text covers every field except downloadUserId, and Chapters are printed through each
		// Chapter's own toString.
		return "Book [ProductId=" + ProductId + ", ProductName=" + ProductName
				+ ", Score=" + Score + ", Author=" + Author + ", ClickCount="
				+ ClickCount + ", Price=" + Price + ", PictureUrl="
				+ PictureUrl + ", AuthorShortContent=" + AuthorShortContent
				+ ", status=" + status + ", progress=" + progress + ", ReviewCount="
				+ ReviewCount + ", type=" + type + ", ProductShortContent="
				+ ProductShortContent + ", Chapters=" + Chapters
				+ ", IsSerialize=" + IsSerialize + ", ProductWebBoUrl="
				+ ProductWebBoUrl + ", Error=" + Error +"]";
	}

}
