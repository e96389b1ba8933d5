/*
 * Serializable Content child of a page element: line points, colours, score, grid size and text,
 * plus the drag-quiz items and answers, grid cells and carousel resources parsed inside it.
 * Numbers are kept as the text of the XML attributes.
 */
package com.jg.weixue.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A plain bean: each setter stores its argument as given and each getter returns the stored value
 * or list itself, with no copying or checks. Score has a setter here but no getter.
 */
public class Content implements Serializable{
	/**
	 * Fixed id for Java serialization; changing it makes Content objects serialized earlier fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = -6512849730218364470L;
	/**
	 * Every scalar value is a String, so a caller that needs a number parses it, and must handle
	 * null for any attribute whose setter never ran.
	 */
	private String point1X;
	private String point1Y;
	private String background;
	private String foreground;
	private String score;
	private String rowCount;
	private String columnCount;
	private String borderWidth;
	private String text;
	/**
	 * These three lists stay null until their setters run. The setters keep the list that was
	 * passed in, so later changes to that list show up here.
	 */
	private List<TopicDragItemInfo> topicDragItemInfos;
	private List<TopicDragItemAnswerInfo> topicDragItemAnswerInfos;
	private List<ContentGridItem> contentGridItems;
	//轮播图资源，解析时逐项加入
	private List<AssResInfo> assResList = new ArrayList<AssResInfo>();

	public String getPoint1X() {
		return point1X;
	}
	public void setPoint1X(String point1X) {
		this.point1X = point1X;
	}
	public String getPoint1Y() {
		return point1Y;
	}
	public void setPoint1Y(String point1Y) {
		this.point1Y = point1Y;
	}
	public String getBackground() {
		return background;
	}
	public void setBackground(String background) {
		this.background = background;
	}
	public String getForeground() {
		return foreground;
	}
	public void setForeground(String foreground) {
		this.foreground = foreground;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public String getRowCount() {
		return rowCount;
	}
	public void setRowCount(String rowCount) {
		this.rowCount = rowCount;
	}
	public String getColumnCount() {
		return columnCount;
	}
	public void setColumnCount(String columnCount) {
		this.columnCount = columnCount;
	}
	public String getBorderWidth() {
		return borderWidth;
	}
	public void setBorderWidth(String borderWidth) {
		this.borderWidth = borderWidth;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public List<TopicDragItemInfo> getTopicDragItemInfos() {
		return topicDragItemInfos;
	}
	public void setTopicDragItemInfos(List<TopicDragItemInfo> topicDragItemInfos) {
		this.topicDragItemInfos = topicDragItemInfos;
	}
	public List<TopicDragItemAnswerInfo> getTopicDragItemAnswerInfos() {
		return topicDragItemAnswerInfos;
	}
	public void setTopicDragItemAnswerInfos(List<TopicDragItemAnswerInfo> topicDragItemAnswerInfos) {
		this.topicDragItemAnswerInfos = topicDragItemAnswerInfos;
	}
	public List<ContentGridItem> getContentGridItems() {
		return contentGridItems;
	}
	public void setContentGridItems(List<ContentGridItem> contentGridItems) {
		this.contentGridItems = contentGridItems;
	}
	/**
	 * Never null: the field is set when the object is built, and no setter replaces it. Callers
	 * add resources directly to the returned list.
	 */
	public List<AssResInfo> getAssResList() {
		return assResList;
	}
}
