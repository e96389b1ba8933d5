/*
 * Row keyed by file path that stores the boolean result of the last scramble or unscramble call
 * made on that file.
 */
package com.TelroFen.utils;

import com.XUtils.db.annotation.Id;

import java.io.Serializable;

public class FileEnDecryptEntity  implements Serializable{

	@Id
	private String path;
	private boolean encrypt;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public boolean isEncrypt() {
		return encrypt;
	}

	public void setEncrypt(boolean encrypt) {
		this.encrypt = encrypt;
	}

}
