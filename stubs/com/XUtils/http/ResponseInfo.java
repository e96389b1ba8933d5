// Stand-in replacement of the xUtils-style library (com.XUtils) for this build: the answer of a
// request, handed to RequestCallBack.onSuccess (result is the body text, or the downloaded File).
package com.XUtils.http;

public final class ResponseInfo<T> {

	public final int statusCode;
	/** Length of the answer body; -1 when the server gave none and nothing was read. */
	public final long contentLength;
	public final T result;

	public ResponseInfo(int statusCode, long contentLength, T result) {
		this.statusCode = statusCode;
		this.contentLength = contentLength;
		this.result = result;
	}
}
