/*
 * Serializable model of one course practice item as returned by the server. It holds a title,
 * catalog, dates, publish flags and status, with each numeric or boolean value paired with a
 * display string. It is a plain bean with no logic, plus an Error field for a server error
 * message.
 */
package com.jg.weixue.model;

import com.XUtils.db.annotation.Id;

import java.io.Serializable;

public class CoursePractice implements Serializable{

	private static final long serialVersionUID = -998556941132177234L;
	/**
	 * Two fields differ only by case: this int id is the db key, while the String Id is the one
	 * that getId and setId read and write.
	 */
	@Id
	private int id;
	
	private String Title;
	private String Id;
	private int CatalogId;
	private String CatalogStr;
	/**
	 * All dates are kept as text, exactly as supplied.
	 */
	private String CreateDate;
	private String EndDate;
	/**
	 * Publish and Published are separate booleans, and each Str field is a separate string;
	 * nothing here keeps the pairs consistent.
	 */
	private boolean Publish;
	private String PublishStr;
	private boolean Published;
	private String StartDate;
	private int Status;
	private String StatusStr;
	private String Error;  // 微助手服务器得到的错误

	public String getError() {
		return Error;
	}

	public void setError(String error) {
		Error = error;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public int getCatalogId() {
		return CatalogId;
	}

	public void setCatalogId(int catalogId) {
		CatalogId = catalogId;
	}

	public String getCatalogStr() {
		return CatalogStr;
	}

	public void setCatalogStr(String catalogStr) {
		CatalogStr = catalogStr;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public String getEndDate() {
		return EndDate;
	}

	public void setEndDate(String endDate) {
		EndDate = endDate;
	}

	public boolean isPublish() {
		return Publish;
	}

	public void setPublish(boolean publish) {
		Publish = publish;
	}

	public String getPublishStr() {
		return PublishStr;
	}

	public void setPublishStr(String publishStr) {
		PublishStr = publishStr;
	}

	public boolean isPublished() {
		return Published;
	}

	public void setPublished(boolean published) {
		Published = published;
	}

	public String getStartDate() {
		return StartDate;
	}

	public void setStartDate(String startDate) {
		StartDate = startDate;
	}

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}

	public String getStatusStr() {
		return StatusStr;
	}

	public void setStatusStr(String statusStr) {
		StatusStr = statusStr;
	}

}
