/*
 * Serializable holder of one report item's title, id and error text; the adapter displays only the
 * title.
 */
package com.Quaviren.entity;

import java.io.Serializable;

public class QuavirenEntity implements Serializable {
	private String Title, Id ,Error;

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}
	
	public void setError(String Error){
		this.Error=Error;
	}
	
	public String getError(){
		return Error;
	}


}
