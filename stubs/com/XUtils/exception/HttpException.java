// Stand-in replacement of the xUtils-style library (com.XUtils) for this build: a failed HTTP
// request, with the HTTP status as its code (0 when no answer came).
package com.XUtils.exception;

public class HttpException extends Exception {

	private final int exceptionCode;

	public HttpException(int exceptionCode, String message) {
		super(message);
		this.exceptionCode = exceptionCode;
	}

	public HttpException(Throwable cause) {
		super(cause.getMessage(), cause);
		this.exceptionCode = 0;
	}

	public int getExceptionCode() {
		return exceptionCode;
	}
}
