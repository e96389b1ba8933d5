/*
 * Finds the download address for one chapter off the UI thread, then queues the file download.
 * doInBackground uses the chapter's own video URL if it has one. Otherwise it asks
 * ShelfCityService, passing the user id, or "0" when no user id is set. onPostExecute checks the
 * address, creates the lesson's parent directory and hands a DownloadModel with the target path
 * and the given callback to the adapter's download manager. The address moves between the two
 * phases through the downloadURL field.
 */
package com.TelroFen.adapter;

import android.text.TextUtils;
import android.widget.Toast;

import com.Download.DownloadModel;
import com.Obvadex.AsyncTask;
import com.AlroRio.GetUserInfoForNew;
import com.XUtils.http.callback.RequestCallBack;
import com.Mivozo.service.ShelfCityService;
import com.jg.weixue.R;
import com.jg.weixue.model.Chapter;

import java.io.File;

class DownloadUrlTask2 extends AsyncTask {

	/**
	 * Written in the background phase and read in onPostExecute; it stays empty if no address was
	 * found.
	 */
	private String downloadURL = "";
	final OSCourseDownLoadManagerAdapter adapter;
	final Chapter chapter;
	final OSCourseDownLoadManagerAdapter.ViewHolder holder;
	final RequestCallBack callback;

	DownloadUrlTask2(OSCourseDownLoadManagerAdapter adapter, Chapter chapter, OSCourseDownLoadManagerAdapter.ViewHolder holder, RequestCallBack callback) {
		this.adapter = adapter;
		this.chapter = chapter;
		this.holder = holder;
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchDownloadUrl((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		startDownload((Integer) result);
	}

	protected Integer fetchDownloadUrl(String... params) {
		if (!TextUtils.isEmpty(chapter.getChapterVideoUrl())) {
			downloadURL = chapter.getChapterVideoUrl();
		} else {
			ShelfCityService service = new ShelfCityService();
			if (!TextUtils.isEmpty(GetUserInfoForNew.getUserId())) {
				downloadURL = service.getProductLoad(chapter.getChapterId(), GetUserInfoForNew.getUserId(), GetUserInfoForNew.getSId());
			} else {
				downloadURL = service.getProductLoad(chapter.getChapterId(), "0", GetUserInfoForNew.getSId());
			}
		}
		// Always 0, so the result check in startDownload always passes; an empty downloadURL is
		// what signals failure.
		return 0;
	}

	protected void startDownload(Integer result) {
		if (result == 0) {
			// An empty address is reported as a network problem and the row is set to state -1;
			// nothing is queued.
			if (TextUtils.isEmpty(downloadURL)) {
				Toast.makeText(adapter.context, R.string.net_not_good, Toast.LENGTH_LONG).show();
				holder.setState(-1, chapter);
			} else {
				File parentFile = new File(adapter.chapterHelper.getCourseLessonParentDictoryPath(chapter));
				// The parent folder must exist before the download can write the target file into
				// it.
				if (!parentFile.exists()) {
					parentFile.mkdirs();
				}
				File targetFile = new File(adapter.chapterHelper.getCourseLessonTargetPath(chapter));
				DownloadModel model = new DownloadModel(chapter.getChapterId(), downloadURL, targetFile.getAbsolutePath(), true, true, callback);
				adapter.downloadManager.addDownloadTask(model);
			}
		}
		super.onPostExecute(result);
	}

}
