/*
 * Wraps one android.hardware.Camera behind a process-wide instance. init must run before get
 * returns non-null, and openDriver must run before startPreview. requestPreviewFrame is one-shot,
 * so a decoder asks again after each frame. closeDriver releases the camera and resets previewing
 * so the cycle can start over.
 */
package com.GalteVik.code.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 扫码用的摄像头：打开、预览，并按需取一帧预览画面交给解码线程
 */
public final class CameraManager {
	private static CameraManager cameraManager;

	private Camera camera;
	private boolean previewing;

	private CameraManager() {
	}

	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager();
		}
	}

	public static CameraManager get() {
		return cameraManager;
	}

	/** 打开摄像头并把预览画到 holder 上 */
	public void openDriver(SurfaceHolder holder) throws IOException {
		if (camera == null) {
			// Opens the first back-facing camera; a null result becomes an IOException.
			camera = Camera.open();
			if (camera == null) {
				throw new IOException("no camera");
			}
			camera.setPreviewDisplay(holder);
		}
	}

	public void closeDriver() {
		if (camera != null) {
			camera.release();
			camera = null;
			previewing = false;
		}
	}

	public void startPreview() {
		if (camera != null && !previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	public void stopPreview() {
		if (camera != null && previewing) {
			// Clearing the pending one-shot callback first means no frame is delivered after the
			// preview stops.
			camera.setOneShotPreviewCallback(null);
			camera.stopPreview();
			previewing = false;
		}
	}

	/** 取下一帧预览画面，以 message（arg1 宽，arg2 高，obj 数据）发给 handler */
	public void requestPreviewFrame(Handler handler, int message) {
		if (camera != null && previewing) {
			Camera.Size size = camera.getParameters().getPreviewSize();
			camera.setOneShotPreviewCallback(new PreviewCallback(handler, message, size.width, size.height));
		}
	}
}
