/*
 * Replacement for the afinal library's FinalHttp in this build: download() really fetches the URL
 * over HttpURLConnection on a background thread into the target file, resuming a partial file
 * with a Range request when asked, and reports to the AjaxCallBack on the main thread.
 */
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.HttpHandler;

public class FinalHttp {
	private static final int TIMEOUT = 10 * 1000;
	/** Least time between two onLoading reports. */
	private static final long PROGRESS_RATE = 1000;

	public HttpHandler<File> download(String url, String target, boolean isResume,
			AjaxCallBack<File> callBack) {
		HttpHandler<File> handler = new HttpHandler<File>();
		Thread thread = new Thread(new Download(url, new File(target), isResume, callBack, handler),
				"FinalHttp download");
		thread.setDaemon(true);
		thread.start();
		return handler;
	}

	private static class Download implements Runnable {
		private final Handler mainHandler = new Handler(Looper.getMainLooper());
		private final String url;
		private final File file;
		private final boolean isResume;
		private final AjaxCallBack<File> callBack;
		private final HttpHandler<File> handler;

		Download(String url, File file, boolean isResume, AjaxCallBack<File> callBack,
				HttpHandler<File> handler) {
			this.url = url;
			this.file = file;
			this.isResume = isResume;
			this.callBack = callBack;
			this.handler = handler;
		}

		@Override
		public void run() {
			deliver(new Runnable() {
				@Override
				public void run() {
					callBack.onStart();
				}
			});
			HttpURLConnection connection = null;
			try {
				long existing = isResume && file.exists() ? file.length() : 0;
				connection = (HttpURLConnection) new URL(url).openConnection();
				connection.setConnectTimeout(TIMEOUT);
				connection.setReadTimeout(TIMEOUT);
				if (existing > 0) {
					connection.setRequestProperty("Range", "bytes=" + existing + "-");
				}
				int status = connection.getResponseCode();
				// afinal reports a 416 on a resumed download to onFailure; this stub instead
				// treats it as a finished download and calls onLoading and onSuccess with the
				// existing file.
				if (status == 416 && existing > 0) {
					// the partial file is already whole
					finish(existing, existing);
					return;
				}
				if (status >= 300) {
					fail(new IOException("HTTP status " + status), status, connection.getResponseMessage());
					return;
				}
				long start = status == HttpURLConnection.HTTP_PARTIAL ? existing : 0;
				long length = connection.getContentLengthLong();
				long current = start;
				InputStream in = connection.getInputStream();
				OutputStream out = new FileOutputStream(file, start > 0);
				try {
					byte[] buffer = new byte[8192];
					long reported = SystemClock.uptimeMillis();
					for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
						if (handler.isStop()) {
							return;
						}
						out.write(buffer, 0, n);
						current += n;
						if (SystemClock.uptimeMillis() - reported >= PROGRESS_RATE) {
							reported = SystemClock.uptimeMillis();
							loading(length < 0 ? current : start + length, current);
						}
					}
				} finally {
					out.close();
					in.close();
				}
				finish(length < 0 ? current : start + length, current);
			} catch (IOException e) {
				// The failure is reported at once with error number 0; afinal's handler first
				// retries the request through its retry handler.
				fail(e, 0, e.getMessage());
			} finally {
				if (connection != null) {
					connection.disconnect();
				}
			}
		}

		private void loading(final long count, final long current) {
			if (count > 0) {
				deliver(new Runnable() {
					@Override
					public void run() {
						callBack.onLoading(count, current);
					}
				});
			}
		}

		private void finish(long count, long current) {
			loading(count, current);
			deliver(new Runnable() {
				@Override
				public void run() {
					callBack.onSuccess(file);
				}
			});
		}

		private void fail(final Throwable t, final int errorNo, final String strMsg) {
			deliver(new Runnable() {
				@Override
				public void run() {
					callBack.onFailure(t, errorNo, strMsg);
				}
			});
		}

		/** Runs the callback event on the main thread unless the request was stopped. */
		private void deliver(final Runnable event) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					if (!handler.isStop() && callBack != null) {
						event.run();
					}
				}
			});
		}
	}
}
