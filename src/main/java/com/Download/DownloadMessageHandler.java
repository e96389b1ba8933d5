/*
 * Runs the service's download steps on the handler's thread, chosen by message code. Code 0 starts
 * the file download if the chapter is still at status 2. Code 1 drops the current chapter, resets
 * it to status 0 and moves on to the next queued chapter. Code 2 reports a lost network and code 3
 * a failed address lookup; both clear the whole DownLoadBean queue and reset the current chapter
 * to status 0. Every path broadcasts the chapter on "com.book.download" and updates its database
 * row.
 */
package com.Download;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.Utils.UIUtils;
import com.XUtils.exception.DbException;
import com.jg.weixue.model.Chapter;
import com.jg.weixue.model.DownLoadBean;

import java.util.List;

class DownloadMessageHandler extends Handler {
	final DownloadService service;

	DownloadMessageHandler(DownloadService paramDownloadService) {
		service = paramDownloadService;
	}

	@Override
	public void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		case 0:
			// A later start command may have changed status while the URL was being resolved, and
			// only status 2 proceeds.
			if (2 == service.status) {
				service.downloadFile(service.url, service.userInfo.getUserId());
			}
			break;

		case 1:
			try {
				DownLoadBean.getInstance().removeChapters(
						service.currentChapter.getChapterId());
				DownLoadBean.getInstance().removeCurrentDownLoadChapter();
				Intent intent = new Intent();
				intent.setAction("com.book.download");
				// Status 0 is written to the in-memory chapter and to its saved row, and setting
				// progress to its own value keeps the current percentage.
				service.currentChapter.setStatus(0);
				service.currentChapter.setProgress(service.currentChapter
						.getProgress());
				intent.putExtra("chapter", service.currentChapter);
				service.sendBroadcast(intent);

				Chapter downloadStatus = service.dbUtils.findById(
						Chapter.class, service.currentChapter.getChapterId());
				if (downloadStatus != null) {
					downloadStatus.setStatus(0);
					service.dbUtils.saveOrUpdate(downloadStatus);
				}

				List<Chapter> chapters = DownLoadBean.getInstance()
						.getChapters();
				// As in DownloadCallback.onSuccess, the queue head becomes current, is broadcast
				// as status 2 and started.
				if (chapters != null && chapters.size() > 0) {
					service.currentChapter = chapters.get(0);
					Intent intent2 = new Intent();
					intent2.setAction("com.book.download");
					service.currentChapter.setStatus(2);
					service.currentChapter.setProgress(service.currentChapter
							.getProgress());
					intent2.putExtra("chapter", service.currentChapter);
					service.sendBroadcast(intent2);
					service.startTask();
				}
			} catch (DbException e) {
				e.printStackTrace();
			}
			break;

		case 2:// 网络断开提示
			UIUtils.showMsgPrompt("网络连接断开,请检查网络",
					service.getApplicationContext());
			DownLoadBean.getInstance().getChapters();
			// Unlike code 1, both the current chapter and every queued chapter are dropped, so
			// nothing resumes automatically.
			DownLoadBean.getInstance().removeCurrentDownLoadChapter();
			DownLoadBean.getInstance().removeChapters();

			Intent intent = new Intent();
			intent.setAction("com.book.download");
			service.currentChapter.setStatus(0);
			service.currentChapter.setProgress(service.currentChapter
					.getProgress());
			intent.putExtra("chapter", service.currentChapter);

			Chapter downloadStatus;
			try {
				downloadStatus = service.dbUtils.findById(
						Chapter.class, service.currentChapter.getChapterId());
				if (downloadStatus != null) {
					downloadStatus.setStatus(0);
					service.dbUtils.saveOrUpdate(downloadStatus);
				}

			} catch (DbException e) {
				e.printStackTrace();
			}
			// The broadcast is sent after the database update attempt, whether or not that attempt
			// threw.
			service.sendBroadcast(intent);
			break;

		case 3:// 没有地址提示
			UIUtils.showMsgPrompt("请求超时,请检查网络连接",service.getApplicationContext());
			DownLoadBean.getInstance().removeCurrentDownLoadChapter();
			// Same reset as code 2, reached when the URL lookup returned an empty address.
			DownLoadBean.getInstance().removeChapters();

			Intent intent3 = new Intent();
			intent3.setAction("com.book.download");
			service.currentChapter.setStatus(0);
			service.currentChapter.setProgress(service.currentChapter
					.getProgress());
			intent3.putExtra("chapter", service.currentChapter);
			Chapter downloadStatus3;
			try {
				downloadStatus3 = service.dbUtils.findById(
						Chapter.class, service.currentChapter.getChapterId());
				if (downloadStatus3 != null) {
					downloadStatus3.setStatus(0);
					service.dbUtils.saveOrUpdate(downloadStatus3);
				}

			} catch (DbException e) {
				e.printStackTrace();
			}
			service.sendBroadcast(intent3);
			break;
		default:
			break;
		}

	}
}
