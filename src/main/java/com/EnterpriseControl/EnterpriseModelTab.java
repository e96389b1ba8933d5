/*
 * One module of the enterprise's home screen (AppgetEnterPriseModules): name, module code
 * (M002, M004...), logo, whether it is shown ("0" = shown), web address and serial number, or the
 * server's Error. Gson reads the fields under the server's keys; it is also a local table.
 */
package com.EnterpriseControl;

import java.io.Serializable;

public class EnterpriseModelTab implements Serializable {

	private static final long serialVersionUID = -3032186645319412750L;

	private int id;	//本地表的主键
	private String Name;
	private String Code;
	private String LogoUrl;
	private String Show;
	private String WebUrl;
	private String SerialNo;
	private String Error;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getCode() {
		return Code;
	}

	public void setCode(String code) {
		Code = code;
	}

	public String getLogoUrl() {
		return LogoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		LogoUrl = logoUrl;
	}

	public String getShow() {
		return Show;
	}

	public String getWebUrl() {
		return WebUrl;
	}

	public String getSerialNo() {
		return SerialNo;
	}

	public String getError() {
		return Error;
	}

	public void setError(String error) {
		Error = error;
	}
}
