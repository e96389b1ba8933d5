/*
 * Model of one category with its id, name and list of sub-categories, plus a server error text; it
 * is a plain bean with no logic.
 */
package com.jg.weixue.model;

import java.util.List;

//分类

public class Category {
	private String Id;
	private String Name;
	private List<SubCategories> SubCategories;
	private String Error;  // 微助手服务器得到的错误

	public String getError() {
		return Error;
	}

	public void setError(String error) {
		Error = error;
	}

	/**
	 * These accessors are named getID and setID, but they read and write the field Id.
	 */
	public String getID() {
		return Id;
	}

	public void setID(String id) {
		this.Id = id;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public List<SubCategories> getSubCategories() {
		return SubCategories;
	}

	public void setSubCategories(List<SubCategories> subCategories) {
		SubCategories = subCategories;
	}

	@Override
	public String toString() {
		// Error is left out of this text.
		return "Category [ID=" + Id + ", Name=" + Name + ", SubCategories="
				+ SubCategories + "]";
	}
	
}
