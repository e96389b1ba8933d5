package com.Mivozo.information.model;

import java.io.Serializable;

/**
 * 资讯附件（随 NewsInfo 一起由 Gson 填充）
 */
public class NewsFile implements Serializable {
	private static final long serialVersionUID = 1L;
	private String FileName;
	private String FileUrl;
}
