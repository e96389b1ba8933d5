/*
 * Receives events from the FinalHttp chapter download and mirrors them into the service's current
 * chapter, its Chapter database row and broadcasts on "com.book.download". onStart re-enables
 * progress handling. onLoading, while the service is active, recomputes the percentage and sizes,
 * broadcasts them, saves them and forwards the percentage to ProgressHandler. onSuccess marks the
 * chapter finished only if the last recorded progress is 100, then starts the next chapter queued
 * in DownLoadBean. A lost network during loading, or a failure whose message equals one timeout
 * text, goes to the service handler as message 2; any other failure goes as message 1.
 */
package com.Download;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.Utils.NetWorkUtils;
import com.XUtils.exception.DbException;
import com.Mivozo.utils.StringUtil;
import com.jg.weixue.model.Chapter;
import com.jg.weixue.model.DownLoadBean;

import java.io.File;
import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;

class DownloadCallback extends AjaxCallBack<File> {
	final DownloadService service;
	/**
	 * A Handler built with no arguments binds to the looper of the thread that constructs this
	 * callback, so progress messages are delivered there.
	 */
	private Handler handler = new ProgressHandler(this);

	DownloadCallback(DownloadService paramDownloadService) {
		service = paramDownloadService;
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {

		// This exact timeout message is reported as a lost network; any other failure drops the
		// chapter and moves on to the next queued one.
		if ("recvfrom failed: ETIMEDOUT (Connection timed out)".equals(strMsg)) {
			service.mHandler.sendEmptyMessage(2);
		} else {
			service.mHandler.sendEmptyMessage(1);
		}
		Log.e("strMsg", "---------->" + strMsg);
	}

	@Override
	public void onLoading(long count, long current) {
		super.onLoading(count, current);
		if (service.active) {

			if (NetWorkUtils.getAPNType(service) == -1) {
				service.mHandler.sendEmptyMessage(2);
			} else {
				// Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives
				// 51200 / 2048 = 25.
				int progress = (int) (current * 100L / count);
				String fileSize = service.currentChapter.getFileSize();
				if (StringUtil.isEmpty(fileSize)) {
					// When the chapter has no size yet, the total is shown in megabytes with two
					// decimals: 3145728 bytes gives "3.00".
					fileSize = String.format("%.2f", count / 1048576d);
				}

				Intent intent = new Intent();
				intent.setAction("com.book.download");
				service.currentChapter.setStatus(2);
				service.currentChapter.setProgress(progress);
				// frontSize holds the byte count from the previous callback, so currentSize is the
				// bytes received since then: 5000 after 3000 gives 2000.
				long currentSize = current
						- service.currentChapter.getFrontSize();
				service.currentChapter.setCurrentSize(currentSize);
				service.currentChapter.setFrontSize(current);
				service.currentChapter.setFileSize(fileSize);
				intent.putExtra("chapter", service.currentChapter);
				service.sendBroadcast(intent);

				try {
					// The row is updated only if it already exists, and only then is the
					// percentage sent to the progress view.
					Chapter downloadStatus = service.dbUtils
							.findById(Chapter.class,
									service.currentChapter.getChapterId());
					if (downloadStatus != null) {
						downloadStatus.setStatus(2);
						downloadStatus.setProgress(progress);
						downloadStatus.setFileSize(fileSize);
						service.dbUtils.saveOrUpdate(downloadStatus);
						Message msg = new Message();
						msg.arg1 = progress;
						handler.sendMessage(msg);
						
					}

				} catch (DbException e) {
					e.printStackTrace();
				}
			}

		}

	}

	@Override
	public void onStart() {
		service.active = true;
	}

	@Override
	public void onSuccess(File resultString) {
		// Finishing depends on onLoading having recorded 100; otherwise the success event changes
		// nothing.
		if (service.currentChapter.getProgress() == 100) {
			try {
				DownLoadBean.getInstance().removeChapters(
						service.currentChapter.getChapterId());
				DownLoadBean.getInstance().removeCurrentDownLoadChapter();
				Chapter downloadStatus = service.dbUtils.findById(
						Chapter.class, service.currentChapter.getChapterId());
				if (downloadStatus != null) {
					downloadStatus.setStatus(3);
					downloadStatus.setProgress(100);
					service.dbUtils.saveOrUpdate(downloadStatus);
				}

				Intent intent = new Intent();
				intent.setAction("com.book.download");
				intent.putExtra("progress", 100);
				service.currentChapter.setStatus(3);
				intent.putExtra("chapter", service.currentChapter);
				service.sendBroadcast(intent);

				// The queue head becomes the new current chapter, is broadcast at 0% and started,
				// so queued chapters download one after another.
				List<Chapter> chapters = DownLoadBean.getInstance()
						.getChapters();
				if (chapters != null && chapters.size() > 0) {
					service.currentChapter = chapters.get(0);
					Intent intent2 = new Intent();
					intent2.setAction("com.book.download");
					service.currentChapter.setStatus(2);
					service.currentChapter.setProgress(0);
					intent2.putExtra("chapter", service.currentChapter);
					service.sendBroadcast(intent2);
					service.startTask();

				}
			} catch (DbException e) {
				e.printStackTrace();
			}

		}
	}
}
