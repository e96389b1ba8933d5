/*
 * Replacement for the afinal library in this build: the events of an HTTP request, all delivered
 * on the main thread: onStart, onLoading(total bytes, bytes so far) about once a second and once
 * at the end, then onSuccess or onFailure.
 */
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {

	public void onStart() {
	}

	public void onLoading(long count, long current) {
	}

	public void onSuccess(T t) {
	}

	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
