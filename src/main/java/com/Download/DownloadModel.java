/*
 * Describes one download task as passed to DownloadManager.addDownloadTask. It holds the id
 * (marked as the database key), the source URL, the target file path, the resume and rename flags,
 * and the callback that receives progress.
 */
package com.Download;

import com.XUtils.db.annotation.Id;
import com.XUtils.http.callback.RequestCallBack;

public class DownloadModel {
	@Id
	public String id;
	public String downloadURL;
	public String targetPath;
	public boolean autoResume;
	public boolean autoRename;
	public RequestCallBack callBack;
	/**
	 * The constructor does not set this field, so it stays 0 until setDownloadPercent is called.
	 */
	public int downloadPercent ;
	
	public int getDownloadPercent() {
		return downloadPercent;
	}

	public void setDownloadPercent(int downloadPercent) {
		this.downloadPercent = downloadPercent;
	}

	public DownloadModel (String id,
			String url,String targetPath,boolean autoResume,
			boolean autoRename,RequestCallBack callBack) {
		this.id=id;
		this.downloadURL=url;
		this.autoResume=autoResume;
		this.targetPath=targetPath;
		this.autoRename=autoRename;
		this.callBack=callBack;
	}
}
