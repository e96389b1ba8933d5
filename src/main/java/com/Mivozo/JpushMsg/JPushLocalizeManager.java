/*
 * Serializable record of one local module's push state: product id strings, the module number, add
 * and delete flags, a push count and a status tag. It holds only getters and setters, and no field
 * is checked or derived.
 */
package com.Mivozo.JpushMsg;

import com.XUtils.db.annotation.Id;

import java.io.Serializable;
import java.util.List;

public class JPushLocalizeManager implements Serializable{

	/**
	 * Carries the XUtils db Id annotation, so this field acts as the record key when the object is
	 * saved through that library.
	 */
	@Id
	private int id;
	/** 推送的内容列表 **/
	private List<String> productIds;
	/** 该推送列表属于本地的哪一个模块 */
	private int witchModule;
	/**该推送列表中的产品是否为在该模块中表现为新增
	 *true 增加  false 非增加 
	*/
	private boolean add;
	/**该推送列表中的产品是否为在该模块中表现为删除
	 *true 删除  false 非删除 
	*/
	private boolean delete;
	/**该模块推送状态为false时，在tag或alias显示的推送数量
	*/
	private int pushNumber;
	/**该模块推送状态，默认为1
	*/
	private int tag=1;
	
	public int getTag() {
		return tag;
	}

	/**
	 * Any int is accepted; a new instance keeps 1 until this is called.
	 */
	public void setTag(int tag) {
		this.tag = tag;
	}

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	
	public List<String> getProductIds() {
		return productIds;
	}
	public void setProductIds(List<String> productIds) {
		this.productIds = productIds;
	}
	public int getWitchModule() {
		return witchModule;
	}
	public void setWitchModule(int witchModule) {
		this.witchModule = witchModule;
	}
	public boolean isAdd() {
		return add;
	}
	public void setAdd(boolean add) {
		this.add = add;
	}
	public boolean isDelete() {
		return delete;
	}
	public void setDelete(boolean delete) {
		this.delete = delete;
	}
	public int getPushNumber() {
		return pushNumber;
	}
	public void setPushNumber(int pushNumber) {
		this.pushNumber = pushNumber;
	}
	
}
