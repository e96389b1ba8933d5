/*
 * Serializable per-course record of like, browse and expand state together with like and browse
 * totals; DataStore keeps these in inner tables keyed by string.
 */
package com.jg.weixue.model;

import com.XUtils.db.annotation.Id;

import java.io.Serializable;

public class CourseIsLike implements Serializable {

	private static final long serialVersionUID = -998556949332177234L;
	@Id
	private int id;  
	private boolean isUpVote;            //课程是否点赞
	private boolean isPullOrDown;       //列表是收拢或展开
	private boolean isLook;             //课程是否浏览过
	private int isLookNum;              //课程浏览总数
	private int clickNum;               //课程点赞总数
	
	/**
	 * The parameter order is isPullOrDown, isLook, isUpVote and then the two counts, which differs
	 * from the field order, so swapping the booleans silently mixes up the states. This is the
	 * only constructor, and it leaves id at 0 until setId is called.
	 */
	public CourseIsLike(boolean isPullOrDown, boolean isLook, boolean isUpVote,
			int isLookNum, int clickNum) {
		super();
		this.isUpVote = isUpVote;
		this.isPullOrDown = isPullOrDown;
		this.isLook = isLook;
		this.isLookNum = isLookNum;
		this.clickNum = clickNum;
	}
	public int getClickNum() {
		return clickNum;
	}
	public void setClickNum(int clickNum) {
		this.clickNum = clickNum;
	}
	public int getIsLookNum() {
		return isLookNum;
	}
	public void setIsLookNum(int isLookNum) {
		this.isLookNum = isLookNum;
	}
	public boolean isLook() {
		return isLook;
	}
	public void setLook(boolean isLook) {
		this.isLook = isLook;
	}
	public boolean isPullOrDown() {
		return isPullOrDown;
	}
	public void setPullOrDown(boolean isPullOrDown) {
		this.isPullOrDown = isPullOrDown;
	}
	public boolean isUpVote() {
		return isUpVote;
	}
	public void setUpVote(boolean isUpVote) {
		this.isUpVote = isUpVote;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

}
