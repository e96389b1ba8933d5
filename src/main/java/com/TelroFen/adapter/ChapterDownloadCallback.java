/*
 * Carries one chapter's download events into the chapter model, its list row and the adapter's
 * dbUtils. While loading, it raises the progress ring and stores status 2. On success it moves the
 * result file to the chapter's target path and marks the chapter 3 at 100 percent. On failure it
 * deletes that path, resets to status 0 and shows a toast. Each step ends with saveOrUpdate, and
 * database errors are only logged.
 */
package com.TelroFen.adapter;

import android.util.Log;
import android.widget.Toast;

import com.SelbeRia.ChapterHelper;
import com.TelroFen.adapter.OSCourseDetailListExpandableListAdapter.ChildViewHolder;
import com.Utils.AppLog;
import com.XUtils.exception.DbException;
import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;
import com.jg.weixue.R;
import com.jg.weixue.model.Chapter;

import java.io.File;

class ChapterDownloadCallback extends RequestCallBack<File> {
	int lastProgress = 0;
	int progress = 0;
	File targetFile;
	final Chapter chapter;
	final ChildViewHolder holder;
	final OSCourseDetailListExpandableListAdapter adapter;
	ChapterDownloadCallback(OSCourseDetailListExpandableListAdapter adapter,
			Chapter chapter, ChildViewHolder holder) {
		this.adapter = adapter;
		this.chapter = chapter;
		this.holder = holder;
		// Resolved once here, so onSuccess and onFailure act on the same path.
		targetFile = new File(ChapterHelper.getHelper()
				.getCourseLessonTargetPath(chapter));
	}
	@Override
	public void onSuccess(ResponseInfo<File> arg0) {
		// A content length of -1 goes through the failure path with null arguments; onFailure's
		// log line allows a null exception.
		if (arg0.contentLength == -1) {
			this.onFailure(null, null);
		} else {
			//下载完成之后，将文件名换掉，
			File file = arg0.result;
			file.renameTo(targetFile);
			AppLog.e("renameTo targetPath",targetFile.getAbsolutePath());
			// State and status 3 are what ChapterStatusClickListener later treats as playable.
			holder.setState(3, chapter);
			chapter.setProgress(100);
			chapter.setStatus(3);
			try {
				adapter.dbUtils.saveOrUpdate(chapter);
			} catch (DbException e) {
				Log.e("---dbException---", "---dbException:"+e.getMessage());
			}
		}
	}
	@Override
	public void onFailure(HttpException arg0, String arg1) {
		Log.e("---onFailure---", "---"+(arg0 != null ? arg0.getMessage() : null));
		Toast.makeText(adapter.context,R.string.net_not_good,
				Toast.LENGTH_LONG).show();
		// Removes whatever sits at the target path, so the row's reset state matches the disk.
		if (targetFile.exists()) {
			targetFile.delete();
		}
		// Status 0 is the value the status click maps to a fresh download.
		holder.setState(0, chapter);
		chapter.setStatus(0);
		try {
			adapter.dbUtils.saveOrUpdate(chapter);
		} catch (DbException e) {
			Log.e("---dbException---", "---dbException:"+e.getMessage());
		}
	}
	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onLoading(long total, long current,
			boolean isUploading) {
		super.onLoading(total, current, isUploading);
		// Multiplying before dividing keeps precision in long arithmetic, e.g. 3,000,000 of
		// 10,000,000 gives 30.
		progress = (int) (current * 100 / total);

		// Throttles UI and database writes: with lastProgress 10, a progress of 15 is skipped and
		// 16 is applied and stored.
		if ((progress - lastProgress) > 5) {
			holder.course_download_round_progress.setProgress(progress);
			chapter.setProgress(progress);
			chapter.setStatus(2);
			
			try {
				adapter.dbUtils.saveOrUpdate(chapter);
			} catch (DbException e) {
				Log.e("---dbException---", "---dbException:"+e.getMessage());
			}
			lastProgress = progress;
		}
	}

}
