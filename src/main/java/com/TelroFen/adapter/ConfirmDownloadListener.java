/*
 * Click handler for a dialog's confirm button. It asks the adapter to start downloading the held
 * chapter into its row holder and then dismisses the dialog.
 */
package com.TelroFen.adapter;

import android.app.Dialog;
import android.view.View;

import com.jg.weixue.model.Chapter;

/**
 * 真正的开始下载响应
 *
 */
class ConfirmDownloadListener implements android.view.View.OnClickListener {

	final OSCourseDownLoadManagerAdapter adapter;
	final Chapter chapter;
	final OSCourseDownLoadManagerAdapter.ViewHolder holder;
	final Dialog dialog;

	/**
	 * Keeps the chapter, its row holder and the dialog that were current when the dialog was
	 * built, so the click acts on that row.
	 */
	ConfirmDownloadListener(OSCourseDownLoadManagerAdapter adapter, Chapter chapter, OSCourseDownLoadManagerAdapter.ViewHolder holder, Dialog dialog) {
		this.adapter = adapter;
		this.chapter = chapter;
		this.holder = holder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		adapter.startDownload(chapter, holder);
		dialog.dismiss();
	}
}
