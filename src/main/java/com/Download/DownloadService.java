/*
 * Downloads one course chapter at a time in the background. Each start command stops any running
 * download or URL lookup, reads the chapter from the intent, and calls startTask if the chapter's
 * status is 2. startTask runs ResolveUrlTask, which takes the chapter's own video URL or asks
 * ShelfCityService for one. The outcome is posted to DownloadMessageHandler, whose message 0 calls
 * downloadFile. DownloadCallback then reports progress and, on completion, takes the next chapter
 * queued in DownLoadBean and calls startTask again. Fields such as currentChapter, url, status and
 * active are package-visible so that the callback and handler classes can read and change them.
 */
package com.Download;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.SelbeRia.ChapterHelper;
import com.Login.MyApplication;
import com.Utils.NetWorkUtils;
import com.XUtils.DbUtils;
import com.Mivozo.service.ShelfCityService;
import com.Mivozo.utils.GetUserInfo;
import com.Mivozo.utils.StringUtil;
import com.jg.weixue.model.Chapter;
import com.jg.weixue.model.DownLoadBean;
import com.jg.weixue.model.UserInfo;

import java.io.File;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.core.AsyncTask;
import net.tsz.afinal.http.HttpHandler;

@SuppressLint({ "HandlerLeak", "DefaultLocale" })
public class DownloadService extends Service {
	// Chapter status from the latest start command; the handler downloads only while it is still
	// 2.
	int status;
	// Cleared when a running download is stopped and set again by DownloadCallback.onStart;
	// onLoading skips its updates while this is false.
	boolean active = true;
	UserInfo userInfo;
	String url = "";
	Chapter currentChapter;
	Handler mHandler = new DownloadMessageHandler(this);
	private HttpHandler<File> downloadHandler;
	private ResolveUrlTask resolveTask;
	DbUtils dbUtils;

	private ChapterHelper chapterHelper;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		dbUtils = MyApplication.getInstance().getDbUtils();
		chapterHelper = ChapterHelper.getHelper();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// active is set to false before stopping, so any further onLoading calls from the old
		// download skip their updates.
		if (downloadHandler != null) {
			active = false;
			downloadHandler.stop();
		}
		if (resolveTask != null) {
			resolveTask.cancel(true);
		}
		currentChapter = null;
		currentChapter = (Chapter) intent.getSerializableExtra("chapter");
		userInfo = GetUserInfo.getInstance(this).getUserInfo();
		if (currentChapter != null) {
			status = currentChapter.getStatus();
			// Only status 2 starts work; any other status just leaves the previous download
			// stopped.
			switch (status) {
			case 2:
				startTask();
			}
		}
		return Service.START_NOT_STICKY;

	}

	final void startTask() {

		// An APN type of -1 is treated as no network and is reported through message 2 instead of
		// starting the lookup.
		if (NetWorkUtils.getAPNType(this) == -1) {// 网络断开提示
			mHandler.sendEmptyMessage(2);
		} else {
			resolveTask = new ResolveUrlTask();
			resolveTask.execute();
		}
	}

	private class ResolveUrlTask extends AsyncTask<String, Integer, Integer> {

		@Override
		protected Integer doInBackground(String... params) {
			return resolveVideoUrl(params);
		}

		protected Integer resolveVideoUrl(String[] params) {
			// ret stays 0, so handleResult decides only on whether url ended up empty.
			int ret = 0;
			if (StringUtil.isNotEmpty(currentChapter.getChapterVideoUrl())) {
				url = currentChapter.getChapterVideoUrl();
			} else {
				// Before the remote lookup, the chapter is removed from the queue and recorded as
				// the current download in DownLoadBean.
				DownLoadBean.getInstance().removeChapters(
						currentChapter.getChapterId());
				DownLoadBean.getInstance().setCurrentDownLoadChapter(
						currentChapter);

				ShelfCityService sh = new ShelfCityService();
				url = "";
				// Without a user id, the lookup sends "0" as the user.
				if (StringUtil.isNotEmpty(userInfo.getUserId())) {
					url = sh.getProductLoad(currentChapter.getChapterId(),
							userInfo.getUserId(), userInfo.getSId());
				} else {
					url = sh.getProductLoad(currentChapter.getChapterId(), "0",
							userInfo.getSId());
				}

			}
			return Integer.valueOf(ret);
		}

		@Override
		protected void onPostExecute(Integer result) {
			handleResult(result);
		}

		protected void handleResult(Integer result) {
			if (result.intValue() == 0) {
				// An empty url becomes message 3 (no address) and a found one becomes message 0,
				// which leads to downloadFile.
				if (TextUtils.isEmpty(url)) {
					mHandler.sendEmptyMessage(3);
				} else {
					mHandler.sendEmptyMessage(0);
				}
			}
			super.onPostExecute(result);
		}
	}

	@SuppressLint("SdCardPath")
	final void downloadFile(String downloadUrl, String userId) {
		// The chapter's parent folder is created first. The download then goes to the chapter's
		// target path with resume enabled, and the handler is kept so that a later start command
		// can stop it.
		File dir = new File(
				chapterHelper.getCourseLessonParentDictoryPath(currentChapter));
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File fileName = new File(
				chapterHelper.getCourseLessonTargetPath(currentChapter));
		FinalHttp fh = new FinalHttp();
		downloadHandler = fh.download(downloadUrl, fileName.getAbsolutePath(),
				true, new DownloadCallback(this));
	}
}
