/*
 * Resolves a chapter's download URL and then queues the download with the adapter's download
 * manager. doInBackground calls resolveDownloadUrl, which uses the chapter's own video URL when
 * present. Otherwise it asks ShelfCityService using the chapter id, user id and session id.
 * onPostExecute then calls onDownloadUrlResolved. The two phases share the URL only through the
 * downloadURL field.
 */
package com.TelroFen.adapter;

import android.text.TextUtils;
import android.widget.Toast;

import com.Download.DownloadModel;
import com.Obvadex.AsyncTask;
import com.TelroFen.adapter.OSCourseDetailListExpandableListAdapter.ChildViewHolder;
import com.AlroRio.GetUserInfoForNew;
import com.XUtils.http.callback.RequestCallBack;
import com.Mivozo.service.ShelfCityService;
import com.jg.weixue.R;
import com.jg.weixue.model.Chapter;

import java.io.File;

//根据课程的章节下载，第一步先获取下载地址。
class DownloadUrlTask extends AsyncTask{
	final Chapter chapter;
	final ChildViewHolder holder;
	final OSCourseDetailListExpandableListAdapter adapter;
	final RequestCallBack callback;
	/**
	 * Starts empty; it is filled by resolveDownloadUrl and read by onDownloadUrlResolved.
	 */
	private  String downloadURL="";
	DownloadUrlTask(OSCourseDetailListExpandableListAdapter adapter,
			Chapter chapter, ChildViewHolder holder,RequestCallBack callback) {
		this.adapter = adapter;
		this.chapter = chapter;
		this.holder = holder;
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return resolveDownloadUrl((String[])arg0);
	}
	@Override
	protected void onPostExecute(Object result) {
		onDownloadUrlResolved((Integer)result);
	}
	protected Integer resolveDownloadUrl(String... param) {
		// Always 0 here, so success is decided later only by whether downloadURL is empty.
		Integer result = 0;
		if (!TextUtils.isEmpty(chapter
				.getChapterVideoUrl())) {
			downloadURL=chapter.getChapterVideoUrl();
		}else {
			ShelfCityService shelfService = new ShelfCityService();
			// A logged-in user id is sent as is; with no user id the literal "0" takes its place.
			if (!TextUtils.isEmpty(GetUserInfoForNew.getUserId())){
				downloadURL = shelfService
					.getProductLoad(chapter
									.getChapterId(),
							GetUserInfoForNew
									.getUserId(),
							GetUserInfoForNew
									.getSId());
			}else{
				downloadURL = shelfService
					.getProductLoad(chapter
									.getChapterId(),
							"0", GetUserInfoForNew
									.getSId());
			}
			
		}
		return result;
	}
	protected void onDownloadUrlResolved(Integer result) {
		if (result == 0) {
			// An empty URL from either source shows the network toast and sets the row to -1. The
			// status click then retries by network type.
			if (TextUtils.isEmpty(downloadURL)) {
				Toast.makeText(adapter.context,R.string.net_not_good,
						Toast.LENGTH_LONG).show();

				holder.setState(-1,chapter);
			} else {

				File parentFile = new File(
						adapter.chapterHelper
								.getCourseLessonParentDictoryPath(chapter));
				// The lesson's parent directory is created before the target path is handed to the
				// download manager.
				if (!parentFile.exists()) {
					parentFile.mkdirs();
				}
				File targetFile = new File(
						adapter.chapterHelper
								.getCourseLessonTargetPath(chapter));

				// Binds chapter id, URL and target path to the callback from the constructor, so
				// progress and completion events reach that callback.
				DownloadModel downloadModel = new DownloadModel(
						chapter.getChapterId(),
						downloadURL, targetFile
								.getAbsolutePath(), true, true, callback);
				// 通过DownLoadManager去调度管理下载
				adapter.downloadManager.addDownloadTask(downloadModel);
			}
		}
		// Runs for every result, after the download is queued or the failure is shown.
		super.onPostExecute(result);
	}
	
}
