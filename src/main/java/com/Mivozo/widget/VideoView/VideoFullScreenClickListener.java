package com.Mivozo.widget.VideoView;

import android.view.View;

class VideoFullScreenClickListener implements View.OnClickListener {
	final VideoView videoView;

	VideoFullScreenClickListener(VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onClick(View v) {
		videoView.toggleFullScreen();
	}
}
