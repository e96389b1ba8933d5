/*
 * Stand-in for Fresco's SimpleDraweeView in this build (Fresco's image pipeline needs its native
 * libraries and can't run on the host): an ImageView whose setImageURI also takes Fresco's
 * res:///<id> form and http(s) addresses. Files and web images are decoded on a worker thread and
 * shown if the view still asks for them; other schemes go to ImageView.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SimpleDraweeView extends ImageView {
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private Uri requested;

	public SimpleDraweeView(Context context) {
		super(context);
	}

	public SimpleDraweeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setImageURI(final Uri uri) {
		requested = uri;
		String scheme = uri == null ? null : uri.getScheme();
		if ("res".equals(scheme)) {
			setImageResource(Integer.parseInt(uri.getLastPathSegment()));
		} else if (uri != null && (scheme == null || "file".equals(scheme) || "http".equals(scheme)
				|| "https".equals(scheme))) {
			setImageDrawable(null);
			AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
				@Override
				public void run() {
					final Bitmap bitmap = decode(uri);
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							if (bitmap != null && uri.equals(requested)) {
								setImageBitmap(bitmap);
							}
						}
					});
				}
			});
		} else {
			super.setImageURI(uri);
		}
	}

	private static Bitmap decode(Uri uri) {
		if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
			return BitmapFactory.decodeFile(uri.getPath());
		}
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			try {
				InputStream in = connection.getInputStream();
				try {
					return BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
