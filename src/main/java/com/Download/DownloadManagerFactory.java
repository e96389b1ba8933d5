/*
 * Lazily creates one shared DownloadManager from the first context it is given and ignores later
 * contexts. getDownloadManagerInstance throws NullPointerException until createDownloadManager has
 * run once.
 */
package com.Download;

import android.content.Context;

public class DownloadManagerFactory {
	private static DownloadManager instance;

	public static DownloadManager createDownloadManager(Context mContext) {
		if (null == instance) {
			instance = new DownloadManager(mContext);
		}
		return instance;
	}

	public static DownloadManager getDownloadManagerInstance() {
		if (null == instance) {
			throw new NullPointerException(
					"NullInstance ,please createDownloadManager from factory first");
		}
		return instance;
	}
}
