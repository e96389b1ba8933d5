package com.Mivozo.utils;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;

import java.io.File;

/**
 * 播放互动课件当前页的声音。extra "status"：1 播放 basePath + fileName（isDescPt 时播放解密后的 decry/ 下的文件），
 * 0 暂停，2 继续；停止服务即停止播放。
 */
public class MusicService extends Service {
	private MediaPlayer player;
	private boolean paused = false;
	final Handler handler = new Handler();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		int status = intent == null ? -1 : intent.getIntExtra("status", -1);
		if (status == 1) {
			String basePath = intent.getStringExtra("basePath");
			String fileName = intent.getStringExtra("fileName");
			if (intent.getBooleanExtra("isDescPt", false)) {
				String path = basePath + "decry/" + fileName;
				if (new File(path).exists()) {
					play(path);
				} else {
					DecryUtils.getInstance().exec(basePath, fileName, new MusicDecryCallback(this, path));
				}
			} else {
				play(basePath + fileName);
			}
		} else if (status == 0) {
			if (player != null && player.isPlaying()) {
				player.pause();
				paused = true;
			}
		} else if (status == 2) {
			if (player != null && paused) {
				player.start();
				paused = false;
			}
		}
		return START_NOT_STICKY;
	}

	final void play(String path) {
		release();
		try {
			player = new MediaPlayer();
			player.setDataSource(path);
			player.prepare();
			player.start();
		} catch (Exception e) {
			e.printStackTrace();
			release();
		}
	}

	private void release() {
		if (player != null) {
			player.release();
			player = null;
		}
		paused = false;
	}

	@Override
	public void onDestroy() {
		release();
		super.onDestroy();
	}
}
