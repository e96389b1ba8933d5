// Stand-in replacement of the xUtils-style library (com.XUtils) for this build: a failed
// database operation of DbUtils.
package com.XUtils.exception;

public class DbException extends Exception {

	public DbException(String message) {
		super(message);
	}

	public DbException(Throwable cause) {
		super(cause.getMessage(), cause);
	}
}
