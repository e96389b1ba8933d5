/*
 * Delivers one preview frame to the handler as the given message, with the preview width as arg1,
 * the height as arg2 and the raw frame bytes as obj; the sizes are fixed when the callback is
 * created.
 */
package com.GalteVik.code.camera;

import android.hardware.Camera;
import android.os.Handler;

final class PreviewCallback implements Camera.PreviewCallback {
	private final Handler handler;
	private final int message;
	private final int width;
	private final int height;

	PreviewCallback(Handler handler, int message, int width, int height) {
		this.handler = handler;
		this.message = message;
		this.width = width;
		this.height = height;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		handler.obtainMessage(message, width, height, data).sendToTarget();
	}
}
