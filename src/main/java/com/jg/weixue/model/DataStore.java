/*
 * Process-wide singleton that caches like state per course and share up-vote state per key. Each
 * cache is a map from an outer key to an inner Hashtable. Callers reach it through getInstance and
 * then read or add whole inner tables by key.
 */
package com.jg.weixue.model;

import com.Mivozo.MicroShare.ShareUpVoteEntity;

import java.util.Hashtable;
import java.util.Map;

public class DataStore {
	//存储每个课程ID对应的课程理属性类
	private Map<String, Hashtable<String, CourseIsLike>> hashTable = new Hashtable<String, Hashtable<String, CourseIsLike>>();
	
	private Map<String, Hashtable<String, ShareUpVoteEntity>> shareHashTable = new Hashtable<String, Hashtable<String,ShareUpVoteEntity>>();
	
 private  static volatile DataStore outInstance;
 	
	private DataStore() {
	}
	
	public static DataStore getInstance() {

		// The first check runs without the lock and the second runs inside it, so only the first
		// caller creates the instance.
		if (outInstance == null) {
			synchronized(DataStore.class){	
			if (outInstance == null) {
				outInstance = new DataStore();
			}
			}
		}

		return outInstance;
	}
public Map<String, Hashtable<String, CourseIsLike>> getHashMap(){
	return hashTable;
}
public Hashtable<String, CourseIsLike> getHashTable( String key){
	
	return hashTable.get(key);
}
public void addHashTable(String key,Hashtable<String, CourseIsLike> value){
	// Null or empty tables are ignored, so an existing entry for that key is kept rather than
	// cleared.
	if(value!=null&&!value.isEmpty()){
	hashTable.put(key, value);
	}
}

public Map<String, Hashtable<String, ShareUpVoteEntity>> getShareHashTable(){
	return shareHashTable;
}
public Hashtable<String, ShareUpVoteEntity> getShareHash( String key){
	
	return shareHashTable.get(key);
}
public void addShareHashTable(String key,Hashtable<String, ShareUpVoteEntity> value){
	if(value!=null&&!value.isEmpty()){
		shareHashTable.put(key, value);
	}
}

/**
 * 置空单例，下次获取时重新创建并加载数据
 */
public static void resetInstance(){
	outInstance=null;
}

}
