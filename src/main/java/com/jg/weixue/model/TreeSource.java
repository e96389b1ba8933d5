/*
 * Serializable tree node holding an id, title, parent id, selection and edit flags, and a list of
 * child nodes of the same type, so a whole tree nests inside its root. opened and checked carry
 * view state alongside that data.
 */
package com.jg.weixue.model;

import java.io.Serializable;
import java.util.List;

public class TreeSource implements Serializable{

	private static final long serialVersionUID = -1126565611095045963L;
	private String id;
	private String Title;		
	private String ParentId;
	private Boolean IsSelected;
	private Boolean IsEdit;
	private List<TreeSource> Childrens;
	
	private boolean opened;
	/**
	 * Public with no accessor, so it is read and written directly; it starts false.
	 */
	public boolean checked;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public String getParentId() {
		return ParentId;
	}
	public void setParentId(String parentId) {
		ParentId = parentId;
	}
	public Boolean getIsSelected() {
		return IsSelected;
	}
	public void setIsSelected(Boolean isSelected) {
		IsSelected = isSelected;
	}
	public Boolean getIsEdit() {
		return IsEdit;
	}
	public void setIsEdit(Boolean isEdit) {
		IsEdit = isEdit;
	}
	
	public List<TreeSource> getChildrens() {
		return Childrens;
	}
	public void setChildrens(List<TreeSource> childrens) {
		Childrens = childrens;
	}
	public boolean isOpened() {
		return opened;
	}
	public void setOpened(boolean opened) {
		this.opened = opened;
	}
	/**
	 * True only for a non-null, non-empty child list; a null list and an empty list both count as
	 * a leaf.
	 */
	public boolean hasChild(){
		return getChildrens()!=null&&getChildrens().size()>0;
	}

}
