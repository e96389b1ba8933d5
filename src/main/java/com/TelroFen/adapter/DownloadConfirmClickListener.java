/*
 * Confirm handler for a dialog: it starts the chapter download through the adapter, then closes
 * the dialog.
 */
package com.TelroFen.adapter;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.TelroFen.adapter.OSCourseDetailListExpandableListAdapter.ChildViewHolder;
import com.jg.weixue.model.Chapter;

class DownloadConfirmClickListener implements OnClickListener{
	final OSCourseDetailListExpandableListAdapter adapter;
	final Chapter chapter;
	final ChildViewHolder holder;
	final Dialog dialog;

	DownloadConfirmClickListener(
			OSCourseDetailListExpandableListAdapter adapter,
			Chapter chapter, ChildViewHolder holder,Dialog dialog) {
		this.adapter = adapter;
		this.chapter = chapter;
		this.holder = holder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The download call comes first, so dismiss is reached only if downLoadBook returns
		// without throwing.
		adapter.downLoadBook(chapter, holder);
		dialog.dismiss();
	}
}
