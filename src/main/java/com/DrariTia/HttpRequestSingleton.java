/*
 * Keeps one process-wide map from string keys to HTTP handlers so a request can be cancelled by
 * key. Adding under a key already present cancels the old handler before replacing it, and
 * removing cancels then drops it. Stopping all cancels every handler, empties the map and clears
 * the singleton, so the next getInstance builds a fresh one.
 */
package com.DrariTia;

import android.text.TextUtils;

import com.XUtils.http.HttpHandler;

import java.util.HashMap;
import java.util.Map;

public class HttpRequestSingleton {
	
	/**
	 * Volatile lets other threads see a fully built instance under double-checked locking.
	 */
	private static volatile HttpRequestSingleton instance = null;
	
	private Map<String, HttpHandler> map = new HashMap<>();
	
	private HttpRequestSingleton() { }
	
	public static HttpRequestSingleton getInstance() {
		if(instance == null) {
			synchronized(HttpRequestSingleton.class) {
				if(instance == null) {
					instance = new HttpRequestSingleton();
				}
			}
		}
		return instance;
	}
	
	public void addHttpHandler(String key, HttpHandler httpHandler) {
		// A null or empty key stores nothing.
		if(!TextUtils.isEmpty(key)) {
			if(map.containsKey(key)) {
				HttpHandler hh = map.get(key);
				if(hh != null) {
					hh.cancel(true);
				}
				map.remove(key);
			}
			map.put(key, httpHandler);				
		}
	}
	
	public void removeHttpHandler(String key) {
		if(!TextUtils.isEmpty(key) && map.containsKey(key)) {
			HttpHandler hh = map.get(key);
			if(hh != null) { hh.cancel(true); }
			map.remove(key);
		}
	}
	
	public void stopAllHttpHandler() {
		for(String key : map.keySet()) {
			// This call cancels without removing, so the key set is not changed while it is being
			// iterated.
			removeAllHttpHandler(key);
		}			
		if(!map.isEmpty()) {
			map.clear();
		}	
		resetInstance();
	}
	
	public void resetInstance() { instance = null; }
	
	/**
	 * Cancels the handler but leaves its entry in the map.
	 */
	public void removeAllHttpHandler(String key) {
		if(!TextUtils.isEmpty(key) && map.containsKey(key)) {
			HttpHandler hh = map.get(key);
			if(hh != null) { hh.cancel(true); }
		}
	}
	
}
