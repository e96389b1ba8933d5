package com.Mivozo.widget.VideoView;

import com.Mivozo.utils.DecryUtils;

/** 视频解密完成后，回到主线程设置路径，已按过播放的就开始播放 */
class VideoDecryCallback implements DecryUtils.Decry, Runnable {
	final VideoView videoView;
	final String videoPath;

	VideoDecryCallback(VideoView videoView, String videoPath) {
		this.videoView = videoView;
		this.videoPath = videoPath;
	}

	@Override
	public void ReturnProgress(boolean progress) {
		if (progress) {
			videoView.handler.post(this);
		}
	}

	@Override
	public void run() {
		videoView.player.setVideoPath(videoPath);
		if (videoView.playWhenReady) {
			videoView.player.start();
		}
	}
}
