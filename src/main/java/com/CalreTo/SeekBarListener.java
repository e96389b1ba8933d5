/*
 * Keeps the seek bar and the player in step during a drag: it updates the time label as the thumb
 * moves, and seeks when the thumb is released.
 */
package com.CalreTo;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final CyVideoPlayerActivity activity;
	SeekBarListener(CyVideoPlayerActivity activity){
		this.activity=activity;
	}
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.setTimeText(activity.currentTimeView, progress);

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Pausing the progress ticks stops them from moving the thumb back while the user drags
		// it.
		activity.progressHandler.removeMessages(1);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		int position = seekBar.getProgress();
		// Seeks to the released thumb value, then restarts the ticks at once so labels and saved
		// progress follow the new position.
		activity.videoView.seekTo(position);
		activity.progressHandler.sendEmptyMessage(1);
	}

}
