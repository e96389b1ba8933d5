/*
 * Decodes camera preview frames off the main thread. It runs on the looper passed in by
 * CaptureActivityHandler and decodes each DECODE frame with one MultiFormatReader, configured once
 * from the allowed formats and character set. It reports back to that handler: DECODE_SUCCEEDED
 * carries the Result plus a thumbnail bitmap, and DECODE_FAILED carries nothing. QUIT stops the
 * looper, which ends the decode thread.
 */
package com.GalteVik.code.decoding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.PlanarYUVLuminanceSource;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * 解码线程上的 Handler：用 zxing 解一帧 YUV 预览画面
 */
final class DecodeHandler extends Handler {
	/**
	 * Bundle key under which the thumbnail is sent; CaptureActivityHandler reads it with the same
	 * key.
	 */
	static final String BARCODE_BITMAP = "barcode_bitmap";

	private final CaptureActivityHandler resultHandler;
	private final MultiFormatReader reader = new MultiFormatReader();

	DecodeHandler(CaptureActivityHandler resultHandler, Looper looper, Vector<BarcodeFormat> decodeFormats,
			String characterSet) {
		super(looper);
		this.resultHandler = resultHandler;
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		// A null or empty format list adds no POSSIBLE_FORMATS hint, so the reader keeps its
		// default set of formats.
		if (decodeFormats != null && !decodeFormats.isEmpty()) {
			hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		}
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		reader.setHints(hints);
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case CaptureActivityHandler.DECODE:
			decode((byte[]) message.obj, message.arg1, message.arg2);
			break;
		case CaptureActivityHandler.QUIT:
			// Quits the looper of the current thread, which is the decode thread, so the
			// HandlerThread's run loop returns.
			Looper.myLooper().quit();
			break;
		default:
			break;
		}
	}

	private void decode(byte[] data, int width, int height) {
		Result rawResult = null;
		PlanarYUVLuminanceSource source = null;
		try {
			// The whole frame is used as the crop (offset 0,0, full width and height) and is not
			// reversed. Bad dimensions throw IllegalArgumentException here, which leaves source
			// null but also rawResult null, so source is never touched below.
			source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
			rawResult = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException re) {
			rawResult = null;
		} catch (IllegalArgumentException e) {
			rawResult = null;
		} finally {
			// Reset after every attempt, whether it succeeded or not, so state from this frame
			// does not carry into the next decodeWithState call.
			reader.reset();
		}
		if (rawResult != null) {
			Message message = Message.obtain(resultHandler, CaptureActivityHandler.DECODE_SUCCEEDED, rawResult);
			Bundle bundle = new Bundle();
			// Renders the luminance source as a small ARGB_8888 preview for the activity to show
			// alongside the result.
			bundle.putParcelable(BARCODE_BITMAP, Bitmap.createBitmap(source.renderThumbnail(),
					source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888));
			message.setData(bundle);
			message.sendToTarget();
		} else {
			Message.obtain(resultHandler, CaptureActivityHandler.DECODE_FAILED).sendToTarget();
		}
	}
}
