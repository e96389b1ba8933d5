/*
 * Serializable id and name pair for one subcategory, with a toString for logs.
 */
package com.jg.weixue.model;

import java.io.Serializable;

public class SubCategories implements Serializable{

	private static final long serialVersionUID = 8126806930327319551L;
	private String Id;
	private String Name;
	/**
	 * The accessors are spelled getID and setID while the field is Id, so tools that map by
	 * accessor name see the property as ID.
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
		this.Name = name;
	}
	@Override
	public String toString() {
		return "SubCategories [ID=" + Id + ", Name=" + Name + "]";
	}
	
	

}
