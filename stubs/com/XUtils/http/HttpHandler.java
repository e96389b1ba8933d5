// Stand-in replacement of the xUtils-style library (com.XUtils) for this build: one request of
// HttpUtils, run with HttpURLConnection on a background thread. Its callbacks are posted to the
// Android main thread; after cancel none is delivered.
package com.XUtils.http;

import android.os.Handler;
import android.os.Looper;

import com.XUtils.exception.HttpException;
import com.XUtils.http.callback.RequestCallBack;
import com.XUtils.http.client.HttpRequest.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class HttpHandler<T> implements Runnable {

	private static final int TIMEOUT = 15000;

	private final HttpMethod method;
	private final String url;
	private final RequestParams params;
	private final RequestCallBack<T> callBack;
	private final File target;
	private final boolean autoResume;
	private final boolean autoRename;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private volatile boolean cancelled;
	private volatile HttpURLConnection connection;
	private Future<?> future;

	/** target is null for a plain request (result: the body text), else the file to download to. */
	public HttpHandler(HttpMethod method, String url, RequestParams params,
			RequestCallBack<T> callBack, String target, boolean autoResume, boolean autoRename) {
		this.method = method;
		this.url = url;
		this.params = params == null ? new RequestParams() : params;
		this.callBack = callBack;
		this.target = target == null ? null : new File(target);
		this.autoResume = autoResume;
		this.autoRename = autoRename;
	}

	public synchronized void start(ExecutorService executor) {
		post(new Runnable() {
			public void run() { callBack.onStart(); }
		});
		future = executor.submit(this);
	}

	public void cancel() {
		cancel(true);
	}

	public void cancel(boolean mayInterruptIfRunning) {
		cancelled = true;
		synchronized (this) {
			if (future != null) {
				future.cancel(mayInterruptIfRunning);
			}
		}
		HttpURLConnection c = connection;
		if (c != null) {
			c.disconnect();
		}
	}

	@SuppressWarnings("unchecked")
	public void run() {
		if (cancelled) {
			return;
		}
		HttpURLConnection conn = null;
		try {
			String body = params.encodeBody();
			String u = url;
			if (method == HttpMethod.GET && body.length() > 0) {
				u += (u.indexOf('?') < 0 ? "?" : "&") + body;
			}
			conn = (HttpURLConnection) new URL(u).openConnection();
			connection = conn;
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod(method.name());
			for (String[] h : params.headers) {
				conn.addRequestProperty(h[0], h[1]);
			}
			long existing = target != null && autoResume && target.exists() ? target.length() : 0;
			if (existing > 0) {
				conn.setRequestProperty("Range", "bytes=" + existing + "-");
			}
			if (method == HttpMethod.POST) {
				byte[] bytes = body.getBytes("UTF-8");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded; charset=UTF-8");
				conn.setFixedLengthStreamingMode(bytes.length);
				OutputStream out = conn.getOutputStream();
				out.write(bytes);
				out.close();
			}
			int code = conn.getResponseCode();
			// A 416 on a resumed download counts as success here, with the existing file as the
			// result and its length as the content length; xUtils instead reports a 416 through
			// onFailure as an HttpException.
			if (code == 416 && existing > 0) { // the file is already complete
				success(new ResponseInfo<T>(code, existing, (T) target));
				return;
			}
			if (code >= 300) {
				fail(new HttpException(code, conn.getResponseMessage()));
				return;
			}
			long length = conn.getContentLengthLong();
			if (target == null) {
				ByteArrayOutputStream buf = new ByteArrayOutputStream();
				copy(conn.getInputStream(), buf, 0, length);
				String text = new String(buf.toByteArray(), charset(conn.getContentType()));
				success(new ResponseInfo<T>(code, length >= 0 ? length : buf.size(), (T) text));
			} else {
				long start = code == 206 ? existing : 0; // 206: the server continues the file
				OutputStream out = new FileOutputStream(target, start > 0);
				long read;
				try {
					read = copy(conn.getInputStream(), out, start, length < 0 ? -1 : start + length);
				} finally {
					out.close();
				}
				File file = autoRename ? rename(conn.getHeaderField("Content-Disposition")) : target;
				success(new ResponseInfo<T>(code, length >= 0 ? length : read - start, (T) file));
			}
		} catch (IOException e) {
			// Any I/O failure, a cancel included, goes to onFailure at once, though post drops it
			// after a cancel; xUtils' HttpHandler first retries the request through its retry
			// handler.
			fail(new HttpException(e));
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private long copy(InputStream in, OutputStream out, long current, final long total)
			throws IOException {
		byte[] b = new byte[8192];
		int n;
		int lastPercent = -1;
		try {
			while ((n = in.read(b)) != -1) {
				if (cancelled) {
					throw new IOException("cancelled");
				}
				out.write(b, 0, n);
				current += n;
				int percent = total > 0 ? (int) (current * 100 / total) : -1;
				if (percent != lastPercent) { // at most one progress report per percent
					lastPercent = percent;
					final long now = current;
					post(new Runnable() {
						public void run() { callBack.onLoading(total, now, false); }
					});
				}
			}
		} finally {
			in.close();
		}
		return current;
	}

	private File rename(String disposition) {
		int i = disposition == null ? -1 : disposition.indexOf("filename=");
		if (i < 0) {
			return target;
		}
		String name = new File(disposition.substring(i + 9).replace("\"", "").trim()).getName();
		File dest = new File(target.getParentFile(), name);
		return name.length() > 0 && !dest.exists() && target.renameTo(dest) ? dest : target;
	}

	private static String charset(String contentType) {
		int i = contentType == null ? -1 : contentType.toLowerCase().indexOf("charset=");
		return i < 0 ? "UTF-8" : contentType.substring(i + 8).split(";")[0].trim();
	}

	private void success(final ResponseInfo<T> info) {
		post(new Runnable() {
			public void run() { callBack.onSuccess(info); }
		});
	}

	private void fail(final HttpException e) {
		post(new Runnable() {
			public void run() { callBack.onFailure(e, e.getMessage()); }
		});
	}

	private void post(final Runnable r) {
		if (callBack == null || cancelled) {
			return;
		}
		mainHandler.post(new Runnable() {
			public void run() {
				if (!cancelled) {
					r.run();
				}
			}
		});
	}
}
