/*
 * Receives the download events for one chapter file and mirrors them into the list row, the
 * Chapter object and the adapter's dbUtils store. While loading, the percentage goes to the row's
 * round progress bar and is saved with status 2. On success the downloaded file is moved to the
 * chapter's target path and passed to FileEnDecryptManager.encrypt. The chapter is then saved with
 * status 3 and progress 100, along with a ChapterEncrypt row holding the encrypt result. On
 * failure the target file is deleted and status -1 is saved.
 */
package com.TelroFen.adapter;

import android.util.Log;
import android.widget.Toast;

import com.SelbeRia.ChapterHelper;
import com.TelroFen.utils.ChapterEncrypt;
import com.TelroFen.utils.FileEnDecryptManager;
import com.XUtils.exception.DbException;
import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;
import com.jg.weixue.R;
import com.jg.weixue.model.Chapter;

import java.io.File;

class ChapterDownloadCallback2 extends RequestCallBack<File> {

	final OSCourseDownLoadManagerAdapter adapter;
	final Chapter chapter;
	final OSCourseDownLoadManagerAdapter.ViewHolder holder;
	/**
	 * Computed once from the chapter when the callback is built; onSuccess moves the download here
	 * and onFailure deletes it.
	 */
	File targetFile;
	int progress = 0;
	/**
	 * Last percentage written to the UI and database; onLoading writes again only when the new
	 * value is more than 5 above it.
	 */
	int lastReportedProgress = 0;
	ChapterEncrypt chapterEncrypt = new ChapterEncrypt();

	ChapterDownloadCallback2(OSCourseDownLoadManagerAdapter adapter, Chapter chapter, OSCourseDownLoadManagerAdapter.ViewHolder holder) {
		this.adapter = adapter;
		this.chapter = chapter;
		this.holder = holder;
		targetFile = new File(ChapterHelper.getHelper().getCourseLessonTargetPath(chapter));
	}

	@Override
	public void onSuccess(ResponseInfo<File> obj) {
		Log.e("---onSuccess---", "---onSuccess----");
		// A content length of -1 is handled exactly like a network failure, by calling onFailure
		// with null arguments.
		if (obj.contentLength == -1) {
			onFailure(null, null);
		} else {
			obj.result.renameTo(targetFile);
			// The boolean result is kept so the ChapterEncrypt row records whether encrypt
			// reported success for this file.
			boolean isEncryp = FileEnDecryptManager.getInstance().encrypt(targetFile.getAbsolutePath(), 100);
			holder.setState(3, chapter);
			chapter.setProgress(100);
			chapter.setStatus(3);
			chapterEncrypt.setChapterId(chapter.getChapterId());
			chapterEncrypt.setFileEncrypt(isEncryp);
			// Both saves share one try, so if saving the chapter throws, the ChapterEncrypt row is
			// not saved either; the exception is only logged.
			try {
				adapter.dbUtils.saveOrUpdate(chapter);
				adapter.dbUtils.saveOrUpdate(chapterEncrypt);
			} catch (DbException e) {
				Log.e("---dbException---", "---dbException:" + e);
			}
		}
	}

	@Override
	public void onFailure(HttpException error, String arg1) {
		// onSuccess passes a null error when the content length is unknown
		Log.e("---onFailure---", "---" + (error != null ? error.getMessage() : null));
		Toast.makeText(adapter.context, R.string.net_not_good, Toast.LENGTH_LONG).show();
		if (targetFile.exists()) {
			targetFile.delete();
		}
		holder.setState(-1, chapter);
		chapter.setStatus(-1);
		try {
			adapter.dbUtils.saveOrUpdate(chapter);
		} catch (DbException e) {
			Log.e("---dbException---", "---dbException:" + e);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		super.onLoading(total, current, isUploading);
		// Multiplying before dividing keeps the result exact in long arithmetic: current 512000 of
		// total 1024000 gives 51200000 / 1024000 = 50.
		progress = (int) (current * 100 / total);
		// Throttles writes. With lastReportedProgress 10, progress 15 is skipped (difference 5)
		// and 16 is written. The final 100 is set by onSuccess instead.
		if (progress - lastReportedProgress > 5) {
			holder.course_round_progress.setProgress(progress);
			chapter.setProgress(progress);
			chapter.setStatus(2);
			try {
				adapter.dbUtils.saveOrUpdate(chapter);
			} catch (DbException e) {
				Log.e("---dbException---", "---dbException:" + e);
			}
			lastReportedProgress = progress;
		}
	}

}
