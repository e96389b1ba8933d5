/*
 * Lazily created singleton that starts each decryption request on a new thread through a
 * DecryptTask, which receives this instance and the Decry callback. It also keeps a list of
 * pending paths. Adding, checking and removing paths all lock this same instance, so threads see
 * one consistent list.
 */
package com.Mivozo.utils;

import java.util.ArrayList;
import java.util.List;

public class DecryUtils{
	private static DecryUtils instance = null;
	private DecryUtils(){
		
	}
	public static DecryUtils getInstance(){
		if (instance == null) {
			instance = new DecryUtils();
		}
		return instance;
	}
	
	private List<String> pending = null;
	/** 
	 * 在后台线程中解密文件
	 * @param ins 需要解密的文件路径
	 * @param outs 输出路径
	 * @param jm 结果回调
	 */
	public void exec(String ins,String outs,Decry jm){
		new Thread(new DecryptTask(this,ins, outs, jm)).start();//启动线程执行解密
	} 
	
	final synchronized void addPending(String path){
		if(pending == null){
			pending = new ArrayList<String>();
		}
		// Duplicate paths are ignored, so the list holds each path at most once.
		if(!pending.contains(path)){//不包含需要解密的path，进行添加
			pending.add(path);
		}
	}
	
	final synchronized boolean isNotPending(String path){
		// True when the list was never created, is empty, or lacks the path.
		if(pending == null || pending.size() <= 0 || !pending.contains(path)){//是否已存在等待队列里面
			return true;//不存在等待队列里面
		}else{
			return false;
		}
	}	
	
	final synchronized boolean removePending(String path){
		if(pending != null && pending.size() > 0){
			pending.remove(path);
		}
		// Returns false whether or not the path was present.
		return false;
	}
	 
	public interface Decry{
		void ReturnProgress(boolean progress);
	}
}
