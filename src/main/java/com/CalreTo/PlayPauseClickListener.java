/*
 * Toggles playback through three cases: pause while playing, restart through the playback handler
 * once the video has finished, or resume otherwise. The button's selected state follows whether
 * playback is on, and the progress handler's message 1 is dropped on pause and sent again on
 * resume.
 */
package com.CalreTo;

import android.view.View;

//Play pause click listener
class PlayPauseClickListener implements View.OnClickListener {
  //The activity
  final CyVideoPlayerActivity activity;

  PlayPauseClickListener(CyVideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.videoView.isPlaying()) {//暂停播放
	      activity.playButton.setSelected(false);
      activity.videoView.pause();
      activity.progressHandler.removeMessages(1);
    } 
	else if (activity.finished) {//完成了视频播放
      activity.finished = false;
      activity.playButton.setSelected(true);
      // A pending message 0 is cleared first so that only one restart is queued even after
      // repeated clicks.
      if (activity.playbackHandler.hasMessages(0)) {
        activity.playbackHandler.removeMessages(0);
      }
      activity.playbackHandler.sendEmptyMessage(0);
    } 
	else {
      activity.playButton.setSelected(true);
      // The finished flag was checked above, so this branch only resumes a paused video and does
      // not restart one that has ended.
      activity.videoView.resume();
      activity.progressHandler.sendEmptyMessage(1);
    }
  }
}
