/*
 * Runs control-bar messages on the thread it was created on. Message 1 flips the bars' visibility.
 * Message 2, sent by onCompletion, marks playback finished when the saved position sits near the
 * seek bar's maximum.
 */
package com.CalreTo;

import android.os.Handler;
import android.os.Message;

class ControlBarHandler extends Handler {

	final CyVideoPlayerActivity activity;

	ControlBarHandler(CyVideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:

			activity.updateControlBar(!activity.controlBarShown);
			break;
		case 2:
			int max = activity.progressBar.getMax();
			int savepProgress = activity.getSavedProgress();
			// The video counts as finished when the saved position is 0 to 5 below the maximum,
			// e.g. max 300 and saved 297 gives 3. The saved position then resets to 0 and the
			// one-second progress ticks stop.
			int diff = max - savepProgress;
			if (diff <= 5 && diff >= 0) {
				activity.finished = true;
				activity.playButton.setSelected(false);
				activity.saveProgress(0);
				activity.progressHandler.removeMessages(1);
			}
			break;
		default:
			break;
		}
	}
}
