/*
 * Pairs a resource id with a label; both are set once in the constructor and have no setters.
 */
package com.BrineTec.bean;

public class PopEntity {
    
    private int imgId;
    private String txt;  
    
    public PopEntity(int imgId, String txt) {
        this.imgId = imgId;
        this.txt = txt;
    }
    
    public int getImgID() {
        return this.imgId;
    }
    
    public String getTxt() {
    	return this.txt;
    }
    
}
