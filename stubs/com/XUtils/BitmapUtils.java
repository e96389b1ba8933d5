// Stand-in replacement of the xUtils-style library (com.XUtils) for this build: shows images in
// ImageViews. A background thread reads an http(s) URL, a file path (or file://), or assets/...,
// decodes it with BitmapFactory (sampled down to the config's size) and sets it on the main thread.
// drawable://<id> shows that resource. Decoded bitmaps stay in a memory cache.
package com.XUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import com.XUtils.bitmap.BitmapDisplayConfig;
import com.XUtils.bitmap.core.BitmapSize;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class BitmapUtils {

	private static final ExecutorService POOL = Executors.newFixedThreadPool(3, new ThreadFactory() {
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "BitmapUtils");
			t.setDaemon(true);
			return t;
		}
	});

	private final Context context;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final LruCache<String, Bitmap> memoryCache;
	/** The image each view waits for; an older answer for a reused view is dropped. */
	private final Map<ImageView, String> pending = new WeakHashMap<ImageView, String>();

	public BitmapUtils(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		// Only a memory cache is kept here. The xUtils BitmapUtils also caches images on disk by
		// default, so in this stub every key that is missing from memory reads its source again.
		memoryCache = new LruCache<String, Bitmap>((int) Math.min(Runtime.getRuntime().maxMemory() / 8,
				Integer.MAX_VALUE)) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return value.getByteCount();
			}
		};
	}

	public void display(ImageView imageView, String uri) {
		display(imageView, uri, null);
	}

	public void display(final ImageView imageView, final String uri, BitmapDisplayConfig config) {
		if (imageView == null || TextUtils.isEmpty(uri)) {
			return;
		}
		if (uri.startsWith("drawable://")) {
			pending.remove(imageView);
			imageView.setImageResource(Integer.parseInt(uri.substring("drawable://".length())));
			return;
		}
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		BitmapSize size = config == null ? null : config.getBitmapMaxSize();
		final int maxW = config != null && config.isShowOriginal() ? 0
				: size != null && size.getWidth() > 0 ? size.getWidth() : dm.widthPixels;
		final int maxH = maxW == 0 ? 0 : size != null && size.getHeight() > 0 ? size.getHeight() : dm.heightPixels;
		final String key = uri + "#" + maxW + "x" + maxH;
		Bitmap cached = memoryCache.get(key);
		if (cached != null) {
			pending.remove(imageView);
			imageView.setImageBitmap(cached);
			return;
		}
		pending.put(imageView, key);
		POOL.execute(new Runnable() {
			public void run() {
				final Bitmap bitmap = load(uri, maxW, maxH);
				if (bitmap != null) {
					memoryCache.put(key, bitmap);
				}
				mainHandler.post(new Runnable() {
					public void run() {
						if (key.equals(pending.get(imageView))) {
							pending.remove(imageView);
							if (bitmap != null) {
								imageView.setImageBitmap(bitmap);
							}
						}
					}
				});
			}
		});
	}

	public void clearMemoryCache() {
		memoryCache.evictAll();
	}

	private Bitmap load(String uri, int maxW, int maxH) {
		try {
			byte[] data = read(uri);
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, o);
			o.inSampleSize = 1;
			while (maxW > 0 && o.outWidth / (o.inSampleSize * 2) >= maxW
					&& o.outHeight / (o.inSampleSize * 2) >= maxH) {
				o.inSampleSize *= 2;
			}
			o.inJustDecodeBounds = false;
			return BitmapFactory.decodeByteArray(data, 0, data.length, o);
		} catch (IOException | RuntimeException e) {
			Log.e("BitmapUtils", "cannot load " + uri, e);
			return null;
		}
	}

	private byte[] read(String uri) throws IOException {
		InputStream in;
		if (uri.startsWith("http://") || uri.startsWith("https://")) {
			HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			in = conn.getInputStream();
		} else if (uri.startsWith("assets/")) {
			in = context.getAssets().open(uri.substring("assets/".length()));
		} else {
			in = new FileInputStream(uri.startsWith("file://") ? uri.substring("file://".length()) : uri);
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] b = new byte[8192];
			for (int n; (n = in.read(b)) != -1; ) {
				out.write(b, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}
