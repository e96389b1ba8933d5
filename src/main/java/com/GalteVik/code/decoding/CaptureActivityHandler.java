/*
 * Runs the scan loop between the camera and a background decoder. The constructor starts a
 * "decode" HandlerThread, builds a DecodeHandler on its looper, starts the preview and asks for
 * the first frame. DecodeHandler answers each frame with DECODE_SUCCEEDED or DECODE_FAILED; a
 * failure asks for the next frame, while a success stops the loop and hands the result to the
 * activity. The decoding flag is the shared on/off switch, and quitSynchronously clears it so late
 * answers are ignored.
 */
package com.GalteVik.code.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.GalteVik.CaptureActivity;
import com.GalteVik.code.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Vector;

/**
 * 扫码界面的消息处理：开始预览，把预览帧交给解码线程，解出结果后交给 CaptureActivity
 */
public final class CaptureActivityHandler extends Handler {
	/**
	 * Message codes shared with DecodeHandler: DECODE and QUIT go to the decode thread, and the
	 * two result codes come back here.
	 */
	static final int DECODE = 1;
	static final int DECODE_SUCCEEDED = 2;
	static final int DECODE_FAILED = 3;
	static final int QUIT = 4;

	private final CaptureActivity activity;
	private final HandlerThread decodeThread;
	private final DecodeHandler decodeHandler;
	/**
	 * True between a frame request and either a successful decode or quitSynchronously.
	 */
	private boolean decoding;

	public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
		this.activity = activity;
		decodeThread = new HandlerThread("decode");
		decodeThread.start();
		decodeHandler = new DecodeHandler(this, decodeThread.getLooper(), decodeFormats, characterSet);
		CameraManager.get().startPreview();
		requestDecode();
	}

	private void requestDecode() {
		decoding = true;
		// The frame is delivered to decodeHandler under DECODE; DecodeHandler reads it as the
		// byte[] in obj, with the width in arg1 and the height in arg2.
		CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
		activity.drawViewfinder();
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case DECODE_SUCCEEDED:
			// Checked so that a result arriving after quitSynchronously or after an earlier
			// success is dropped; clearing it first means only one result reaches the activity.
			if (decoding) {
				decoding = false;
				activity.handleDecode((Result) message.obj,
						(Bitmap) message.getData().getParcelable(DecodeHandler.BARCODE_BITMAP));
			}
			break;
		case DECODE_FAILED:
			// 这一帧没有解出，取下一帧
			if (decoding) {
				requestDecode();
			}
			break;
		default:
			break;
		}
	}

	public void quitSynchronously() {
		decoding = false;
		CameraManager.get().stopPreview();
		decodeHandler.sendEmptyMessage(QUIT);
		try {
			// Waits at most 500 ms for the decode looper to exit after QUIT; if interrupted, the
			// interrupt flag is restored rather than swallowed.
			decodeThread.join(500);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		// Drops result messages already queued so that none reach the activity after shutdown.
		removeMessages(DECODE_SUCCEEDED);
		removeMessages(DECODE_FAILED);
	}
}
