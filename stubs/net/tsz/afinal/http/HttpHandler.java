/*
 * Replacement for the afinal library in this build: the handle of a running request. After
 * stop() the transfer ends and its callback hears nothing more.
 */
package net.tsz.afinal.http;

public class HttpHandler<T> {
	private volatile boolean stopped;

	public void stop() {
		stopped = true;
	}

	public boolean isStop() {
		return stopped;
	}
}
