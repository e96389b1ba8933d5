/*
 * Database row recording, per chapter id, whether that chapter's media file is currently stored in
 * scrambled form; the annotated id is the primary key used by findById.
 */
package com.TelroFen.utils;

import com.XUtils.db.annotation.Id;

/**
 * 章节文件加密解密
 */
public class ChapterEncrypt {

	/**
	 * 标识id，
	 */
	@Id
	private String chapterId;

	/**
	 * 文件加密，true：加密，false：解密
	 */
	private boolean fileEncrypt;

	public String getChapterId() {
		return chapterId;
	}

	public void setChapterId(String chapterId) {
		this.chapterId = chapterId;
	}

	public boolean isFileEncrypt() {
		return fileEncrypt;
	}

	public void setFileEncrypt(boolean fileEncrypt) {
		this.fileEncrypt = fileEncrypt;
	}

}
