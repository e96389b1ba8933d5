/*
 * Closes an activity after a fixed idle period. The constructor starts a countdown, each
 * onActivity restarts it, and shutdown cancels it. The finish runs on the main looper.
 */
package com.GalteVik.code.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 扫码界面五分钟无操作后自动关闭
 */
public final class InactivityTimer {
	/**
	 * 5 * 60 * 1000 = 300000 ms.
	 */
	private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable finishTask;

	public InactivityTimer(Activity activity) {
		finishTask = new FinishTask(activity);
		onActivity();
	}

	public void onActivity() {
		// Removing first keeps at most one pending finish, so repeated calls push the deadline
		// back.
		handler.removeCallbacks(finishTask);
		handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
	}

	public void shutdown() {
		handler.removeCallbacks(finishTask);
	}
}
