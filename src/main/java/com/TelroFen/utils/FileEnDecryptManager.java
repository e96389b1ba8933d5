/*
 * Lazily created singleton that flips the first len bytes of a file in place through a read-write
 * memory-mapped buffer.
 */
package com.TelroFen.utils;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class FileEnDecryptManager{
	
	//加解密算法时，前面加解密多少字节
	public static final int FileEnDecryptLen= 100;
	/**
	 * The volatile modifier lets the double-checked locking in getInstance hand other threads a
	 * fully constructed instance.
	 */
	private static volatile FileEnDecryptManager instance = null;
	
	private FileEnDecryptManager(){
	}
	
	//单例模式初始化
    public static FileEnDecryptManager getInstance(){
		if(null == instance){
			synchronized(FileEnDecryptManager.class){
				if(null == instance){
					instance = new FileEnDecryptManager();
				}
			}	
		}
		return instance;
	}

   /**
    * 加密文件
    * @param filePath 文件地址
    * @param len 加密前多少字节
    * @return
    */
    public boolean encrypt(String filePath,int len) {
		RandomAccessFile raf = null;
		try {
			File f = new File(filePath);
			raf = new RandomAccessFile(f, "rw");
			// A file shorter than len is left untouched and the call reports false; for example, a
			// 60-byte file with len 100 fails.
			if(len > raf.length()){
				raf.close();
				return false;
			}
			FileChannel fc = raf.getChannel();
			MappedByteBuffer mbb = fc.map(FileChannel.MapMode.READ_WRITE, 0, len);
			for (int i = 0; i < len; i++) {
				byte b = mbb.get(i);
				// Each byte is XORed with its index, so byte 0x41 at index 3 becomes 0x42.
				// Applying the same step again restores the original byte.
				b = (byte) (b ^ i);
				mbb.put(i, b);
			}
			// force writes the changed bytes back to the file before the channel is closed.
			mbb.force();
			mbb.clear();
			fc.close();
			raf.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (raf != null) {
				try {
					raf.close();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
		return false;
	}
    
    /**
     * 解密文件
     * @param filePath 文件地址
     * @param len 解密前文件多少字节
     * @return
     */
    public boolean decrypt(String filePath,int len){
    	// XOR by index is its own inverse, so decrypting is the same call as encrypting.
    	return encrypt(filePath,len);
    }
	
}
