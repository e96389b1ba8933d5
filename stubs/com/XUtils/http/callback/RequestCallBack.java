// Stand-in replacement of the xUtils-style library (com.XUtils) for this build: the callbacks of
// a request, all called on the Android main thread.
package com.XUtils.http.callback;

import com.XUtils.exception.HttpException;
import com.XUtils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

	public void onStart() { }

	public void onLoading(long total, long current, boolean isUploading) { }

	public abstract void onSuccess(ResponseInfo<T> responseInfo);

	public abstract void onFailure(HttpException error, String msg);
}
