package com.Mivozo.utils;

/** 声音文件解密完成后，回到主线程播放 */
class MusicDecryCallback implements DecryUtils.Decry, Runnable {
	final MusicService service;
	final String path;

	MusicDecryCallback(MusicService service, String path) {
		this.service = service;
		this.path = path;
	}

	@Override
	public void ReturnProgress(boolean progress) {
		if (progress) {
			service.handler.post(this);
		}
	}

	@Override
	public void run() {
		service.play(path);
	}
}
