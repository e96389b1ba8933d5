/*
 * Drives the progress display on the thread it was created on. Message 1 copies position and
 * duration into the labels and seek bar, saves the position and reschedules itself. Message 2
 * reports a playback error.
 */
package com.CalreTo;

import android.os.Handler;
import android.os.Message;

import com.Utils.AppLog;
import com.Utils.UIUtils;

class PlayProgressHandler extends Handler {

	final CyVideoPlayerActivity activity;

	PlayProgressHandler(final CyVideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			int progress = activity.videoView.getCurrentPosition();
			int total = activity.videoView.getDuration();
			activity.setTimeText(activity.currentTimeView, progress);
			activity.setTimeText(activity.totalTimeView, total);
			activity.progressBar.setMax(total);
			activity.progressBar.setProgress(progress);
			activity.saveProgress(progress);
			// Repeats every second until something removes message 1, as onCompletion, onError and
			// a seek-bar drag do.
			activity.progressHandler.sendEmptyMessageDelayed(1, 1000);
			AppLog.e("progress", progress + "----" + total);
			break;
		case 2:
			UIUtils.showToast(activity, "对不起，视频播放出现未知异常",
					600);
			activity.playButton.setSelected(false);
			break;
		default:
			break;
		}
	}
}
