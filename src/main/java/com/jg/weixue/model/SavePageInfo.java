/*
 * Serializable holder for one page's saved state: its id, size, background, stage switch,
 * auto-advance setting and the list of SaveItemList entries placed on it. Every member is a plain
 * field with a getter and setter, with no checks or derived values.
 */
package com.jg.weixue.model;

import java.io.Serializable;
import java.util.List;

public class SavePageInfo implements Serializable{
	private static final long serialVersionUID = -4209045886115943942L;
    private String pageId;
    /**
     * Primitive doubles, so a page whose size was never set reports 0.0 for height and width.
     */
    private double height;
    private double width;
    private String background;
    private String stageSwitch;
    /**
     * Boxed Boolean, so it stays null until set, and callers that unbox it must handle that case.
     */
    private Boolean autoNext;
    private List<SaveItemList> saveItemList;
    /**
     * Starts false, so a new page reports not visible until setVisable(true) is called.
     */
    private boolean isVisable = false; 
    
    
	public String getPageId() {
		return pageId;
	}
	public void setPageId(String pageId) {
		this.pageId = pageId;
	}
	public double getHeight() {
		return height;
	}
	public void setHeight(double height) {
		this.height = height;
	}
	public double getWidth() {
		return width;
	}
	public void setWidth(double width) {
		this.width = width;
	}
	public String getBackground() {
		return background;
	}
	public void setBackground(String background) {
		this.background = background;
	}
	public String getStageSwitch() {
		return stageSwitch;
	}
	public void setStageSwitch(String stageSwitch) {
		this.stageSwitch = stageSwitch;
	}
	public Boolean getAutoNext() {
		return autoNext;
	}
	public void setAutoNext(Boolean autoNext) {
		this.autoNext = autoNext;
	}
	public List<SaveItemList> getSaveItemList() {
		return saveItemList;
	}
	public void setSaveItemList(List<SaveItemList> saveItemList) {
		this.saveItemList = saveItemList;
	}
	public boolean isVisable() {
		return isVisable;
	}
	public void setVisable(boolean isVisable) {
		this.isVisable = isVisable;
	}
	
    
}
