/*
 * Handles the response to a request for a course list item's image address. The response body is
 * Base64 text that decodes to a UTF-8 address. That address is shown in the row's image view
 * through the adapter's image loader. It is also stored in urlCache under the requested url so
 * later lookups can reuse it. Failures are only logged.
 */
package com.TelroFen.adapter;

import android.text.TextUtils;
import android.util.Log;

import com.Utils.Base64;
import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;
import com.XUtils.http.callback.RequestCallBack;

import java.io.UnsupportedEncodingException;

class ImageLoadCallback extends RequestCallBack {

	final OSCourseListAdapter adapter;
	final OSCourseListAdapter.ListItemHolder holder;
	final String url;

	ImageLoadCallback(OSCourseListAdapter adapter, OSCourseListAdapter.ListItemHolder holder, String url) {
		this.adapter = adapter;
		this.holder = holder;
		this.url = url;
	}

	@Override
	public void onSuccess(ResponseInfo obj) {
		try {
			byte[] temp = Base64.decode(obj.result.toString());
			String imageUrl = new String(temp, "utf-8");
			// An empty decoded address falls back to a bundled drawable URI, so the row still gets
			// an image.
			if (TextUtils.isEmpty(imageUrl)) {
				imageUrl = "drawable://2130837879";
			}
			adapter.imageLoader.displayImage(imageUrl, holder.image, adapter.options);
			// The cache key is the original request url, not the decoded image address.
			adapter.urlCache.put(url, imageUrl);

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		Log.e("----Failure----", error.getExceptionCode() + "------" + error.getMessage());
	}
}
