/*
 * Serializable cell of a text/picture grid in Content.xml: its row and column (with spans), its
 * text and an optional picture.
 */
package com.jg.weixue.model;

import java.io.Serializable;

/**
 * The int fields default to 0 when a setter is never called. A cell with no row or column data
 * sits at row 0, column 0, and its spans stay 0 rather than 1.
 */
public class ContentGridItem implements Serializable{
	private static final long serialVersionUID = 7019224605931850262L;
	private int row;
	private int column;
	private int rowSpan;
	private int columnSpan;
	private String content;
	/**
	 * Stays null unless setContentGridItemImg is called, so check it before reading the picture.
	 */
	private ContentGridItemImg contentGridItemImg;

	public int getRow() {
		return row;
	}
	public void setRow(int row) {
		this.row = row;
	}
	public int getColumn() {
		return column;
	}
	public void setColumn(int column) {
		this.column = column;
	}
	//表格排序按行列序号读取
	public int getContentRowIndex() {
		// Returns the same field as getRow, and getContentColumnIndex returns the same field as
		// getColumn, so both pairs always agree.
		return row;
	}
	public int getContentColumnIndex() {
		return column;
	}
	public void setRowSpan(int rowSpan) {
		this.rowSpan = rowSpan;
	}
	public void setColumnSpan(int columnSpan) {
		this.columnSpan = columnSpan;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public ContentGridItemImg getContentGridItemImg() {
		return contentGridItemImg;
	}
	public void setContentGridItemImg(ContentGridItemImg contentGridItemImg) {
		this.contentGridItemImg = contentGridItemImg;
	}
}
