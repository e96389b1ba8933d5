/*
 * Applies the same status dispatch as the chapter list, but through the download-manager adapter.
 * Status 3 plays, 0 starts, 2 stops, and -1 checks the network first. Other statuses fall through
 * untouched.
 */
package com.TelroFen.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.TelroFen.adapter.OSCourseDownLoadManagerAdapter.ViewHolder;
import com.Utils.NetWorkUtils;
import com.jg.weixue.R;
import com.jg.weixue.model.Chapter;

class DownloadManagerClickListener implements OnClickListener {
	final OSCourseDownLoadManagerAdapter adapter;
	final Chapter chapter;
	final ViewHolder holder;

	DownloadManagerClickListener(
			OSCourseDownLoadManagerAdapter adapter, Chapter chapter,
			ViewHolder holder) {
		this.adapter = adapter;
		this.chapter = chapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (3 == chapter.getStatus()) {
			adapter.playChapter(chapter);
		} else if (chapter.getStatus() == 0) {
			// 开始下载
			adapter.startDownload(chapter, holder);
		} else if (2 == chapter.getStatus()) {
			adapter.stopDownload(chapter, holder);
		} else if (-1 == chapter.getStatus()) {
			// Type 1 starts directly, 2 and 3 open the adapter's Wi-Fi dialog, and -1 shows the
			// no-signal toast. Anything else does nothing.
			int apntype = NetWorkUtils.getAPNType(adapter.context);
			switch (apntype) {
			case 1:
				adapter.startDownload(chapter, holder);
				break;
			case 2:
			case 3:
				adapter.showWifiDialog(chapter, holder);
				break;
			case -1:
				Toast.makeText(adapter.context, R.string.no_network_signal,
						Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
	}
}
