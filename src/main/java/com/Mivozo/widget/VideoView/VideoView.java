package com.Mivozo.widget.VideoView;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;

import com.Mivozo.utils.DecryUtils;

import java.io.File;

/**
 * 互动课件的视频播放：系统 VideoView 加播放控制条和一个全屏切换按钮。
 * 加密的视频（decry/ 下的文件还不存在）先解密再播放。
 */
public class VideoView extends FrameLayout {
	final android.widget.VideoView player;
	private onFullScreenListener fullScreenListener;
	boolean isFullScreen = true;
	boolean playWhenReady = false;
	final Handler handler = new Handler();

	public VideoView(Context context) {
		super(context);
		player = new android.widget.VideoView(context);
		player.setMediaController(new MediaController(context));
		addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
		ImageView fullScreenButton = new ImageView(context);
		fullScreenButton.setImageResource(android.R.drawable.ic_menu_revert);
		fullScreenButton.setOnClickListener(new VideoFullScreenClickListener(this));
		addView(fullScreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
	}

	/**
	 * @param basePath 课件解压目录
	 * @param assetPath 视频在课件中的文件名
	 * @param videoPath 要播放的文件（加密视频为 decry/ 下解密后的文件）
	 */
	public void setVideoPath(String basePath, String assetPath, String videoPath) {
		if (new File(videoPath).exists()) {
			player.setVideoPath(videoPath);
		} else {
			DecryUtils.getInstance().exec(basePath, assetPath, new VideoDecryCallback(this, videoPath));
		}
	}

	public void start() {
		playWhenReady = true;
		player.start();
	}

	public void pause() {
		playWhenReady = false;
		player.pause();
	}

	public void resume() {
		start();
	}

	public void setOnFullScreenListener(onFullScreenListener listener) {
		fullScreenListener = listener;
	}

	final void toggleFullScreen() {
		isFullScreen = !isFullScreen;
		if (fullScreenListener != null) {
			fullScreenListener.onFullScreen(isFullScreen);
		}
	}

	public interface onFullScreenListener {
		void onFullScreen(boolean isFullScreen);
	}
}
