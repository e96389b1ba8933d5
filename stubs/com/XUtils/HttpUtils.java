// Stand-in replacement of the xUtils-style library (com.XUtils) for this build: starts requests
// and downloads on a small shared thread pool (see http.HttpHandler).
package com.XUtils;

import com.XUtils.http.HttpHandler;
import com.XUtils.http.RequestParams;
import com.XUtils.http.callback.RequestCallBack;
import com.XUtils.http.client.HttpRequest.HttpMethod;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.apache.http.Header;

public class HttpUtils {

	private static final ExecutorService POOL = Executors.newFixedThreadPool(3, new ThreadFactory() {
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "HttpUtils");
			t.setDaemon(true);
			return t;
		}
	});

	/** Sends a request; onSuccess receives the body as a String. POST sends the body fields as a form. */
	public <T> HttpHandler<T> send(HttpMethod method, String url, RequestParams params,
			RequestCallBack<T> callBack) {
		HttpHandler<T> handler = new HttpHandler<T>(method, url, params, callBack, null, false, false);
		handler.start(POOL);
		return handler;
	}

	/** Downloads url into target with the given headers; onSuccess receives the File. */
	public HttpHandler<File> download(List<Header> headers, HttpMethod method, String url,
			String target, RequestParams params, boolean autoResume, boolean autoRename,
			RequestCallBack<File> callBack) {
		RequestParams p = params == null ? new RequestParams() : params;
		if (headers != null) {
			for (Header h : headers) {
				p.addHeader(h.getName(), h.getValue());
			}
		}
		HttpHandler<File> handler = new HttpHandler<File>(method, url, p, callBack, target,
				autoResume, autoRename);
		handler.start(POOL);
		return handler;
	}
}
