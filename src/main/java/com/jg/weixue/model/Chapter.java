/*
 * Serializable model of one chapter of a product, combining content fields from the server with
 * local download bookkeeping. The id, name, pictures, price and video fields describe the content.
 * Progress, bookId, fileSize, currentSize, frontSize and status track the chapter's download and
 * tie it back to its Book through bookId. Fields marked Transient hold live like and browse counts
 * that the db library does not store. DownLoadBean keeps a list of these objects and removes them
 * by ChapterId or by bookId.
 */
package com.jg.weixue.model;

import com.XUtils.db.annotation.Id;
import com.XUtils.db.annotation.Transient;

import java.io.Serializable;
import java.util.List;

///作品的对象
public class Chapter implements Serializable {

	private static final long serialVersionUID = -8034627100934400524L;
	/**
	 * ChapterId is the db key and is also the value that DownLoadBean.removeChapters matches
	 * against.
	 */
	@Id
	private String ChapterId;// 每个章节Id 做主键
	private String ChapterName;// 章节名字
	/**
	 * ChapterPictures is a list, while chapterPic, urllst and pictures are single strings; nothing
	 * here keeps them in step.
	 */
	private List<String> ChapterPictures; // 章节列表对应图片列表
	private String ChapterShortContent; // Ibook描述 用于微课简介
	private String ChapterPrice; // 章节价格 0 免费 1 收费
	private String chapterPic;
	private String urllst;
	private String pictures;
	private String Error;  // 服务器得到的错误

	/**
	 * Transient fields are skipped when the chapter is persisted, so after loading from the db
	 * they stay null until set again.
	 */
	@Transient
	private String Chapterisupvote;// 是否点赞
	@Transient
	private String ChapterUpvote;// 点赞总数
	@Transient
	private String ChapterBrowsenum;// 浏览总数

	/**
	 * ChapterType, ChapterVideoId and ChapterVideoUrl are plain strings, and nothing here checks
	 * their format.
	 */
	private String ChapterType;   // 是否存在视频
	private String ChapterVideoId;   //视频ID
	private String ChapterVideoUrl;   // 视频播放地址
	
	
	private int progress;         // 下载进度
	private String bookId;        // 用来标志这个章节对应的书
	/**
	 * fileSize is text while currentSize and frontSize are longs, so callers must parse fileSize
	 * before comparing it with them.
	 */
	private String fileSize;      // 每个章节的大小
	private long currentSize;     // 每个章节下载的大小
	private long frontSize; //用于暂停时又重新下载已下载位置大小,继点下载用
	/**
	 * status starts at -1 rather than the int default 0, so a fresh chapter can be told apart from
	 * one whose status was set to 0.
	 */
	private int status = -1;      // 用来标识下载的状态值
	
	public String getError() {
		return Error;
	}

	public void setError(String error) {
		Error = error;
	}

	public String getPictures() {
		return pictures;
	}

	public void setPictures(String pictures) {
		this.pictures = pictures;
	}

	public String getUrllst() {
		return urllst;
	}

	public void setUrllst(String urllst) {
		this.urllst = urllst;
	}

	public String getChapterisupvote() {
		return Chapterisupvote;
	}

	public void setChapterisupvote(String chapterisupvote) {
		this.Chapterisupvote = chapterisupvote;
	}

	public String getChapterUpvote() {
		return ChapterUpvote;
	}

	public void setChapterUpvote(String chapterUpvote) {
		ChapterUpvote = chapterUpvote;
	}

	public void setChapterBrowsenum(String chapterBrowsenum) {
		ChapterBrowsenum = chapterBrowsenum;
	}

	public String getChapterBrowsenum() {
		return ChapterBrowsenum;
	}

	public String getChapterId() {
		return ChapterId;
	}

	public void setChapterId(String chapterId) {
		ChapterId = chapterId;
	}

	public String getChapterName() {
		return ChapterName;
	}

	public void setChapterName(String chapterName) {
		ChapterName = chapterName;
	}

	public String getChapterShortContent() {
		return ChapterShortContent;
	}

	public List<String> getChapterPictures() {
		return ChapterPictures;
	}

	public void setChapterPictures(List<String> chapterPictures) {
		ChapterPictures = chapterPictures;
	}

	public void setChapterShortContent(String chapterShortContent) {
		ChapterShortContent = chapterShortContent;
	}

	public String getChapterPrice() {
		return ChapterPrice;
	}

	public void setChapterPrice(String chapterPrice) {
		ChapterPrice = chapterPrice;
	}

	public String getBookId() {
		return bookId;
	}

	public void setBookId(String bookId) {
		this.bookId = bookId;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getFileSize() {
		return fileSize;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	public String getChapterPic() {
		return chapterPic;
	}

	public void setChapterPic(String chapterPic) {
		this.chapterPic = chapterPic;
	}

	public long getCurrentSize() {
		return currentSize;
	}

	public void setCurrentSize(long currentSize) {
		this.currentSize = currentSize;
	}

	public long getFrontSize() {
		return frontSize;
	}

	public void setFrontSize(long frontSize) {
		this.frontSize = frontSize;
	}

	@Override
	public String toString() {
		// The text leaves out the picture strings, the video fields, currentSize, frontSize, the
		// transient counts and Error.
		return "Chapter [ChapterId=" + ChapterId + ", ChapterName="
				+ ChapterName + ", ChapterPictures=" + ChapterPictures
				+ ", ChapterShortContent=" + ChapterShortContent
				+ ", ChapterPrice=" + ChapterPrice + ", progress=" + progress
				+ ", bookId=" + bookId + ", fileSize=" + fileSize + ", status="
				+ status + "]";
	}

	public String getChapterType() {
		return ChapterType;
	}

	public void setChapterType(String chapterType) {
		ChapterType = chapterType;
	}

	public String getChapterVideoId() {
		return ChapterVideoId;
	}

	public void setChapterVideoId(String chapterVideoId) {
		ChapterVideoId = chapterVideoId;
	}

	public String getChapterVideoUrl() {
		return ChapterVideoUrl;
	}

	public void setChapterVideoUrl(String chapterVideoUrl) {
		ChapterVideoUrl = chapterVideoUrl;
	}

}
