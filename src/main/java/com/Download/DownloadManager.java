/*
 * Starts and cancels file downloads through HttpUtils.download, keeping one HttpHandler per task
 * id in taskMap. addDownloadTask first stops any running task with the same id and makes sure the
 * target folder and file exist. It then starts a GET download with a Referer header and records
 * the returned handler. stopDownloadTask cancels that handler and drops it from the map. The
 * constructor is package-private, so instances come from DownloadManagerFactory.
 */
package com.Download;

import android.content.Context;

import com.Utils.AppLog;
import com.XUtils.DbUtils;
import com.XUtils.HttpUtils;
import com.XUtils.http.HttpHandler;
import com.XUtils.http.client.HttpRequest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class DownloadManager {
	public static final int QueueSize = 7;
	private Map<String, HttpHandler> taskMap;
	private Context mContext;
	private DbUtils dbUtils;
	private int taskCount;

	DownloadManager(Context context) {
		this.mContext = context;
		this.dbUtils = DbUtils.create(mContext);
		taskMap = new HashMap<String, HttpHandler>();
		taskCount = 0;
	}

	public void addDownloadTask(DownloadModel model) {
		// 判断是否已经存在任务
		if (taskMap.containsKey(model.id)) {
			stopDownloadTask(model);
		}
		File file = new File(model.targetPath);
		// targetPath must contain a slash, because the folder is everything before the last one:
		// "/sdcard/a/b.mp4" gives "/sdcard/a". With no slash, lastIndexOf returns -1 and substring
		// throws.
		File dir = new File(model.targetPath.substring(0,
				model.targetPath.lastIndexOf("/")));
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// 判断文件是否存在
		if (!file.exists()) {
			try {
				// A creation failure is only printed, and the download still starts.
				file.createNewFile();
			} catch (IOException e) {
				System.out.println("download:createFileError:" + e);
			}
		}
		HttpUtils http = new HttpUtils();
		AppLog.e("course--downloadURL", model.downloadURL);
		// 启动下载
		List<Header> headers = new ArrayList<Header>();
		Header referer = new BasicHeader("Referer",
				"http://www.course-site.example/");
		headers.add(referer);
		HttpHandler<File> handle = http.download(headers,
				HttpRequest.HttpMethod.GET, model.downloadURL, model.targetPath,
				null, model.autoResume, model.autoRename, model.callBack);
		// Any earlier entry for this id was already cancelled and removed above, so the map holds
		// only the live handler.
		taskMap.put(model.id, handle);
	}

	// 关闭指定下载任务
	public void stopDownloadTask(String tid) {
		HttpHandler handle = taskMap.get(tid);
		if (handle != null) {
			handle.cancel();
			taskMap.remove(tid);
		}
	}

	public void stopDownloadTask(DownloadModel model) {
		stopDownloadTask(model.id);
	}

}
