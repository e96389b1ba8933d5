/*
 * Serializable option of a single or multiple choice question (TopicOptionInfo in a TopicStr):
 * id, index, title, material, selection and whether it is right ("True"/"False").
 */
package com.jg.weixue.model;

import java.io.Serializable;

public class TopicOptionInfo implements Serializable{
	private static final long serialVersionUID = -1805763915220738944L;
	private String id;
	private String index;
	private String title;
	private String right;
	private String material;
	private String isSelected;
	private String tip;

	public void setId(String id) {
		this.id = id;
	}
	public String getIndex() {
		return index;
	}
	public void setIndex(String index) {
		this.index = index;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getRight() {
		return right;
	}
	public void setRight(String right) {
		this.right = right;
	}
	//判题时读取："1"为正确选项，"0"为错误选项
	public String getAdopted() {
		return Boolean.parseBoolean(right) ? "1" : "0";
	}
	public void setMaterial(String material) {
		this.material = material;
	}
	public void setIsSelected(String isSelected) {
		this.isSelected = isSelected;
	}
	public String getTip() {
		return tip;
	}
}
