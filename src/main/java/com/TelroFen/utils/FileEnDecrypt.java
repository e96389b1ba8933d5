/*
 * Wraps the manager's in-place scramble of the first FileEnDecryptLen bytes of a file. It records
 * the outcome for each path in a FileEnDecryptEntity row. Both methods run the same byte
 * operation, so the direction depends only on the file's current state. A database error is
 * printed and does not change the returned result.
 */
package com.TelroFen.utils;

import com.XUtils.DbUtils;
import com.XUtils.exception.DbException;

public class FileEnDecrypt {
	
	/**
	 * 解密
	 * @param db
	 * @param filePath 解密的文件地址
	 * @return 是否已经解密成功
	 */
	public static boolean parseDecrypt(DbUtils db, String filePath){
		// The entity's encrypt field receives whether this call succeeded, so after a successful
		// decrypt it is also stored as true.
		boolean result = FileEnDecryptManager.getInstance().decrypt(filePath, FileEnDecryptManager.FileEnDecryptLen);
		FileEnDecryptEntity fileEncrypt = new FileEnDecryptEntity();
		fileEncrypt.setPath(filePath);
		fileEncrypt.setEncrypt(result);
		try {
			db.saveOrUpdate(fileEncrypt);
		} catch (DbException e) {
			System.out.println("====dbexception:"+e);
		}
		return result;
	}
	
	/**
	 * 加密 
	 * @param db
	 * @param filePath 加密文件地址
	 * @return 
	 * 加密成功的失败的状态
	 */
	public static boolean parseEncrypt(DbUtils db, String filePath){
		boolean result = FileEnDecryptManager.getInstance().encrypt(filePath,FileEnDecryptManager.FileEnDecryptLen);
		FileEnDecryptEntity fileEncrypt = new FileEnDecryptEntity();
		fileEncrypt.setPath(filePath);
		fileEncrypt.setEncrypt(result);
		try {
			db.saveOrUpdate(fileEncrypt);
		} catch (DbException e) {
			System.out.println("====dbexception:"+e);
		}
		return result;
	}
	
}
