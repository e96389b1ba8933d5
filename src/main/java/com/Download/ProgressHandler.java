/*
 * Passes the percentage in a message's arg1 to the application's round progress view whenever that
 * view exists. Because it overrides dispatchMessage, every message goes straight here, bypassing
 * handleMessage.
 */
package com.Download;

import android.os.Handler;
import android.os.Message;

import com.Login.MyApplication;

class ProgressHandler extends Handler {
	final DownloadCallback callback;

	ProgressHandler(DownloadCallback paramDownloadCallback) {
		callback = paramDownloadCallback;
	}

	@Override
	public void dispatchMessage(Message msg) {
		if (null != MyApplication.getInstance().getRoundPro()) {
			MyApplication.getInstance().getRoundPro().setProgress(msg.arg1);
		}
	}

}
