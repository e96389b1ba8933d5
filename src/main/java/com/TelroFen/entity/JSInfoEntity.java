/*
 * Serializable holder for one enterprise record. It keeps the company name, description, logo, a
 * scan code with its picture URL, a web address and an error text, each as a String behind plain
 * getters and setters. JSInfoFragment reads the logo, picture URL, description, scan code and web
 * address from it to fill its screen.
 */
package com.TelroFen.entity;

import com.XUtils.db.annotation.Id;
import com.XUtils.db.annotation.NoAutoIncrement;

import java.io.Serializable;

public class JSInfoEntity implements Serializable{
	
	private static final long serialVersionUID = -666556949332111220L;
	
	/**
	 * Id is the annotated key with auto-increment turned off, so the code that builds a record has
	 * to supply its value.
	 */
	@Id
	@NoAutoIncrement
	private String Id;
	
	private String CompanyName;
	private String Description;
	private String Logo;
	private String ScanCode;
	private String ScanCodePicUrl;
	private String EnterpriseUrl;
	private String Error;
	
	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
	public String getCompanyName() {
		return CompanyName;
	}
	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public String getLogo() {
		return Logo;
	}
	public void setLogo(String logo) {
		Logo = logo;
	}
	public String getScanCode() {
		return ScanCode;
	}
	public void setScanCode(String scanCode) {
		ScanCode = scanCode;
	}
	public String getScanCodePicUrl() {
		return ScanCodePicUrl;
	}
	public void setScanCodePicUrl(String scanCodePicUrl) {
		ScanCodePicUrl = scanCodePicUrl;
	}
	public String getEnterpriseUrl() {
		return EnterpriseUrl;
	}
	public void setEnterpriseUrl(String enterpriseUrl) {
		EnterpriseUrl = enterpriseUrl;
	}
	public String getError() {
		return Error;
	}
	public void setError(String error) {
		Error = error;
	}
	
}
