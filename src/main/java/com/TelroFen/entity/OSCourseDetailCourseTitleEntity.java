/*
 * Serializable holder for one course title entry, pairing the ProductId it belongs to with its own
 * Id, a Name and an error text.
 */
package com.TelroFen.entity;

import com.XUtils.db.annotation.Id;

import java.io.Serializable;

public class OSCourseDetailCourseTitleEntity implements Serializable{
	/**
	 * ProductId, not Id, carries the key annotation, so entries are keyed by their product.
	 */
	@Id
	private String ProductId;
	private String Id;
	private String Name;
	private String error;
	private static final long serialVersionUID = -118556949332177000L;
	
	public String getProductId() {
		return ProductId;
	}
	public void setProductId(String productId) {
		ProductId = productId;
	}
	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getError() {
		return error;
	}
	public void setError(String error) {
		this.error = error;
	}
}
